/*
 * Stand-in for the accessor interface that Realm generates for the Category model: just the
 * members that Category overrides.
 */
package io.realm;

public interface CategoryRealmProxyInterface {
    String realmGet$label();

    void realmSet$rank(int rank);

    void realmSet$label(String label);

    String realmGet$note();

    void realmSet$note(String note);

    int realmGet$rank();
}
