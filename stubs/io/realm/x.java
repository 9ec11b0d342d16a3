/*
 * Stand-in for the accessor interface that Realm generates for the DictionaryEntry model: just the
 * members that DictionaryEntry overrides.
 */
package io.realm;

public interface x {
    void a(int id);

    void b(String script);

    void c(String word);

    void d(String definition);

    String e();

    String f();

    String g();

    int h();
}
