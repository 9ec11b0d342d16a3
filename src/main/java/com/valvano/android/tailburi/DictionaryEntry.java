package com.valvano.android.tailburi;

import io.realm.RealmObject;
import io.realm.x;

/**
 * Дictionary үгсийг DictionaryEntry obyect хэлбэрээр унших дээжний MODEL class
 */
public class DictionaryEntry extends RealmObject implements x {

    /**
     * id is matched against item_id when item_toli is 0. word is cut at its first space to form
     * the headword for related-word and example searches.
     */
    private int id;
    private String word;
    private String script;
    private String definition;

    public DictionaryEntry() { }

    /**
     * Named accessors forward to single-letter overrides: script e/b, word f/c, definition g/d, id
     * h/a.
     */
    public String getScriptText() {return e(); }

    @Override
    public void a(int id) { this.id = id; }

    public void setScriptText(String arg) { b(arg); }

    @Override
    public void c(String wordText) { this.word = wordText; }

    public String getWordText(){ return f(); }

    @Override
    public void b(String scriptText) { this.script = scriptText; }

    public int getIdValue(){ return h();}

    @Override
    public void d(String definitionText) { this.definition = definitionText; }

    public String getDefinitionText(){ return g(); }

    @Override
    public String e() {
        return script;
    }

    @Override
    public String f() { return word;}

    @Override
    public String g() {
        return definition;
    }

    @Override
    public int h() { return id; }

}
