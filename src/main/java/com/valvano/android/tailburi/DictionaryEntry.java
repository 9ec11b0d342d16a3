/*
 * Realm model for one dictionary word with an id, the word, its script form and an HTML
 * definition. The named getters and the setter call the realmGet$/realmSet$ accessors, so on a
 * managed object they go through Realm's proxy. UgDetailFragment queries the fields by the names
 * "id" and "word".
 */
package com.valvano.android.tailburi;

import io.realm.RealmObject;
import io.realm.DictionaryEntryRealmProxyInterface;

/**
 * Дictionary үгсийг DictionaryEntry obyect хэлбэрээр унших дээжний MODEL class
 */
public class DictionaryEntry extends RealmObject implements DictionaryEntryRealmProxyInterface {

    /**
     * Matched by equalTo("id") when the detail screen opens a dictionary item.
     */
    private int id;
    /**
     * Looked up both by exact match and by prefix match, so related entries share a leading word.
     */
    private String word;
    private String script;
    /**
     * Holds HTML, which the detail screen parses with Html.fromHtml.
     */
    private String definition;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public DictionaryEntry() { }

    /**
     * Named accessors forward to the accessors that Realm generates for each field.
     */
    public String getScriptText() {return realmGet$script(); }

    @Override
    public void realmSet$id(int id) { this.id = id; }

    public void setScriptText(String arg) { realmSet$script(arg); }

    @Override
    public void realmSet$word(String wordText) { this.word = wordText; }

    public String getWordText(){ return realmGet$word(); }

    @Override
    public void realmSet$script(String scriptText) { this.script = scriptText; }

    public int getIdValue(){ return realmGet$id();}

    @Override
    public void realmSet$definition(String definitionText) { this.definition = definitionText; }

    public String getDefinitionText(){ return realmGet$definition(); }

    @Override
    public String realmGet$script() {
        return script;
    }

    @Override
    public String realmGet$word() { return word;}

    @Override
    public String realmGet$definition() {
        return definition;
    }

    @Override
    public int realmGet$id() { return id; }

}
