/*
 * Stand-in for Realm's io.realm.RealmObject: the base class of the app's models. Records are plain
 * Java objects here; Realm (the stand-in) fills and reads their fields by reflection.
 */
package io.realm;

/**
 * Empty, unlike Realm's class, which offers methods such as isValid and deleteFromRealm.
 */
public abstract class RealmObject implements RealmModel {
}
