package com.valvano.android.tailburi;

import android.support.v7.widget.RecyclerView;

public abstract class RealmRecyclerAdapter <T extends io.realm.RealmModel> extends RecyclerView.Adapter {

    private io.realm.RealmBaseAdapter<T> realmAdapter;

    public void setRealmAdapter(io.realm.RealmBaseAdapter<T> realmResultsAdapter) {
        this.realmAdapter = realmResultsAdapter;
    }

    /**
     * setRealmAdapter must be called first; getItem delegates to that adapter and fails while it
     * is null.
     */
    public T getItem(int index) {
        return realmAdapter.getItem(index);
    }

    public io.realm.RealmBaseAdapter<T> getRealmAdapter() {
        return realmAdapter;
    }

}
