/*
 * Stand-in for Realm's io.realm.RealmModel (Realm's engine is a native Android library and cannot
 * run on the JVM): the marker type of the classes that a Realm file stores.
 */
package io.realm;

public interface RealmModel {
}
