package com.valvano.android.tailburi;

import android.support.v7.widget.RecyclerView;

public abstract class RealmRecyclerAdapter <T extends io.realm.m> extends RecyclerView.a {

    private io.realm.g<T> realmAdapter;

    public void setRealmAdapter(io.realm.g<T> realmResultsAdapter) {
        this.realmAdapter = realmResultsAdapter;
    }

    /**
     * setRealmAdapter must be called first; getItem delegates to that adapter and fails while it
     * is null.
     */
    public T getItem(int index) {
        return realmAdapter.a(index);
    }

    public io.realm.g<T> getRealmAdapter() {
        return realmAdapter;
    }

}
