/*
 * Stand-in for the accessor interface that Realm generates for the ExampleSentence model: just the
 * members that ExampleSentence overrides.
 */
package io.realm;

public interface v {
    void a(int ugsid);

    void b(String sentence);

    void c(String translation);

    String d();

    String e();

    int f();
}
