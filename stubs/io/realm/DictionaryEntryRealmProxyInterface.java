/*
 * Stand-in for the accessor interface that Realm generates for the DictionaryEntry model: just the
 * members that DictionaryEntry overrides.
 */
package io.realm;

public interface DictionaryEntryRealmProxyInterface {
    void realmSet$id(int id);

    void realmSet$script(String script);

    void realmSet$word(String word);

    void realmSet$definition(String definition);

    String realmGet$script();

    String realmGet$word();

    String realmGet$definition();

    int realmGet$id();
}
