/*
 * Stand-in for Realm's io.realm.RealmBaseAdapter: a BaseAdapter over RealmResults. The results
 * are not live here, so automaticUpdate has nothing to follow.
 */
package io.realm;

import android.content.Context;
import android.widget.BaseAdapter;

public abstract class RealmBaseAdapter<T extends RealmModel> extends BaseAdapter {

    private final RealmResults<T> realmResults;

    /**
     * Ignores context and automaticUpdate, while Realm's adapter refreshes when the data change.
     */
    public RealmBaseAdapter(Context context, RealmResults<T> realmResults, boolean automaticUpdate) {
        this.realmResults = realmResults;
    }

    @Override
    public int getCount() {
        return realmResults.size();
    }

    @Override
    public T getItem(int i) {
        return realmResults.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
