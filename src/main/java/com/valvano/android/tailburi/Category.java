package com.valvano.android.tailburi;

import io.realm.RealmObject;
import io.realm.t;

/**
 * rank is set through a(int) and read through c_(); label and note use the String overloads of a
 * and b.
 */
public class Category extends RealmObject implements t {
    private String label;

    private int rank;

    private String note;

    @Override
    public String a() {
        return label;
    }
    @Override
    public void a(int rank)
    {
        this.rank = rank;
    }
    @Override
    public void a(String label) {
        this.label = label;
    }
    @Override
    public String b() {
        return note;
    }

    @Override
    public void b(String note) {
        this.note = note;
    }

    @Override
    public int c_()
    {
        return rank;
    }
}
