/*
 * Binds the generic Realm list adapter to ExampleSentence results, passing every constructor
 * argument straight through.
 */
package com.valvano.android.tailburi;

import android.content.Context;

import io.realm.RealmResults;

public class RealmUgItemAdapter extends RealmListAdapter<ExampleSentence> {

    public RealmUgItemAdapter(Context context, RealmResults<ExampleSentence> realmResults, boolean automaticUpdate) {
        super(context, realmResults, automaticUpdate);
    }

}
