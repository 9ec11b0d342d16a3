package com.valvano.android.tailburi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.realm.p;

public class RealmListAdapter<T extends io.realm.m> extends io.realm.g<T> {

    public RealmListAdapter(Context context, p<T> realmResults, boolean automaticUpdate) {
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
