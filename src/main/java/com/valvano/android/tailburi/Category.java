/*
 * Realm model with a text label, an integer rank and a text note. Its private fields are read and
 * written only through the accessor interface methods, which a managed Realm proxy overrides to
 * reach the database.
 */
package com.valvano.android.tailburi;

import io.realm.RealmObject;
import io.realm.CategoryRealmProxyInterface;

public class Category extends RealmObject implements CategoryRealmProxyInterface {
    private String label;

    private int rank;

    private String note;

    @Override
    public String realmGet$label() {
        return label;
    }
    @Override
    public void realmSet$rank(int rank)
    {
        this.rank = rank;
    }
    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }
    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public int realmGet$rank()
    {
        return rank;
    }
}
