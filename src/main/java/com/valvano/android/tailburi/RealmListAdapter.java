package com.valvano.android.tailburi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.realm.RealmResults;

public class RealmListAdapter<T extends io.realm.RealmModel> extends io.realm.RealmBaseAdapter<T> {

    public RealmListAdapter(Context context, RealmResults<T> realmResults, boolean automaticUpdate) {
        super(context, realmResults, automaticUpdate);
    }

    /**
     * Rows are never built here: getView returns null for every position.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }
}
