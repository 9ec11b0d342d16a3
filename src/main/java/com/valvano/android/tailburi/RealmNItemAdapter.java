/*
 * Binds the generic Realm list adapter to DictionaryEntry results, passing every constructor
 * argument straight through.
 */
package com.valvano.android.tailburi;

import android.content.Context;

import io.realm.RealmResults;

public class RealmNItemAdapter extends RealmListAdapter<DictionaryEntry> {

    public RealmNItemAdapter(Context context, RealmResults<DictionaryEntry> realmResults, boolean automaticUpdate) {
        super(context, realmResults, automaticUpdate);
    }

}
