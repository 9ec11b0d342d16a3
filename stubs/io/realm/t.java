/*
 * Stand-in for the accessor interface that Realm generates for the Category model: just the
 * members that Category overrides.
 */
package io.realm;

public interface t {
    String a();

    void a(int rank);

    void a(String label);

    String b();

    void b(String note);

    int c_();
}
