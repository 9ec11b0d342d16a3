/*
 * Realm model for one example sentence, keyed by ugsid, with the sentence and its translation. The
 * named accessors go through the realmGet$/realmSet$ methods, so they also work on managed
 * proxies.
 */
package com.valvano.android.tailburi;

import io.realm.RealmObject;
import io.realm.ExampleSentenceRealmProxyInterface;

public class ExampleSentence extends RealmObject implements ExampleSentenceRealmProxyInterface {
    /**
     * Matched by equalTo("ugsid") when the detail screen opens an item whose item_toli is not 0.
     */
    private int ugsid;

    /**
     * Searched by prefix and by substring to find examples for a dictionary headword.
     */
    private String sentence;
    /**
     * May hold HTML with italic tags, which the detail screen recolors before parsing.
     */
    private String translation;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public ExampleSentence(){

    }

    /**
     * Named accessors forward to the accessors that Realm generates, so both paths read and write
     * the same fields.
     */
    public String getSentenceText() {return realmGet$sentence(); }

    @Override
    public void realmSet$ugsid(int ugsid) { this.ugsid = ugsid; }

    public void setSentenceText(String arg) { realmSet$sentence(arg); }

    public String getTranslationText(){ return realmGet$translation(); }

    @Override
    public void realmSet$sentence(String sentence) { this.sentence = sentence; }

    @Override
    public void realmSet$translation(String translation) {
        this.translation = translation;
    }

    @Override
    public String realmGet$sentence() {
        return sentence;
    }

    public int getUgsidValue() { return realmGet$ugsid(); }

    @Override
    public String realmGet$translation() {
        return translation;
    }

    @Override
    public int realmGet$ugsid() { return ugsid; }
}
