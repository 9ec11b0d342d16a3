package com.valvano.android.tailburi;

import io.realm.RealmObject;
import io.realm.v;

public class ExampleSentence extends RealmObject implements v {
    /**
     * The detail fragment loads one example by matching ugsid against item_id when item_toli is
     * not 0.
     */
    private int ugsid;

    private String sentence;
    private String translation;

    public ExampleSentence(){

    }

    /**
     * Named accessors forward to the single-letter overrides, so both paths read and write the
     * same fields.
     */
    public String getSentenceText() {return d(); }

    @Override
    public void a(int ugsid) { this.ugsid = ugsid; }

    public void setSentenceText(String arg) { b(arg); }

    public String getTranslationText(){ return e(); }

    @Override
    public void b(String sentence) { this.sentence = sentence; }

    @Override
    public void c(String translation) {
        this.translation = translation;
    }

    @Override
    public String d() {
        return sentence;
    }

    public int getUgsidValue() { return f(); }

    @Override
    public String e() {
        return translation;
    }

    @Override
    public int f() { return ugsid; }
}
