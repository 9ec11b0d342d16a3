/*
 * Stand-in for the accessor interface that Realm generates for the ExampleSentence model: just the
 * members that ExampleSentence overrides.
 */
package io.realm;

public interface ExampleSentenceRealmProxyInterface {
    void realmSet$ugsid(int ugsid);

    void realmSet$sentence(String sentence);

    void realmSet$translation(String translation);

    String realmGet$sentence();

    String realmGet$translation();

    int realmGet$ugsid();
}
