/*
 * Abstract RecyclerView adapter that reads its items from an attached RealmBaseAdapter rather than
 * holding data itself.
 */
package com.valvano.android.tailburi;

import android.support.v7.widget.RecyclerView;

import io.realm.RealmBaseAdapter;
import io.realm.RealmModel;

public abstract class RealmRecyclerAdapter <T extends RealmModel> extends RecyclerView.Adapter {

    private RealmBaseAdapter<T> realmAdapter;

    public void setRealmAdapter(RealmBaseAdapter<T> realmResultsAdapter) {
        this.realmAdapter = realmResultsAdapter;
    }

    public T getItem(int index) {
        // setRealmAdapter must run first; until then the field is null and this call throws.
        return realmAdapter.getItem(index);
    }

    public RealmBaseAdapter<T> getRealmAdapter() {
        return realmAdapter;
    }

}
