/*
 * Stand-in for Realm's io.realm.RealmResults: the records that a query found, in order.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Holds a fixed snapshot, while Realm's results update live as the data change.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final List<E> records;

    RealmResults(List<E> records) {
        this.records = records;
    }

    @Override
    public E get(int location) {
        return records.get(location);
    }

    @Override
    public int size() {
        return records.size();
    }
}
