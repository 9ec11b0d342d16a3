/*
 * Generic Realm list adapter that hands a RealmResults query and its automaticUpdate flag to
 * RealmBaseAdapter; subclasses fix the model type.
 */
package com.valvano.android.tailburi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.realm.RealmBaseAdapter;
import io.realm.RealmModel;
import io.realm.RealmResults;

public class RealmListAdapter<T extends RealmModel> extends RealmBaseAdapter<T> {

    public RealmListAdapter(Context context, RealmResults<T> realmResults, boolean automaticUpdate) {
        super(context, realmResults, automaticUpdate);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }
}
