/*
 * Stand-in for Realm's io.realm.RealmQuery: filters the records of one model class by their Java
 * fields. Conditions are joined by AND; or() joins the conditions before it and those after it by
 * OR.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private interface Condition {
        boolean test(Object value);
    }

    private static final class Term {
        final Field field;
        final Condition condition;

        Term(Field field, Condition condition) {
            this.field = field;
            this.condition = condition;
        }
    }

    private final Class<E> clazz;
    private final List<E> records;
    /** Each inner list is one AND group; a record matches when any group matches whole. */
    private final List<List<Term>> groups = new ArrayList<>();

    RealmQuery(Class<E> clazz, List<E> records) {
        this.clazz = clazz;
        this.records = records;
        groups.add(new ArrayList<Term>());
    }

    private RealmQuery<E> add(String field, Condition condition) {
        groups.get(groups.size() - 1).add(new Term(Realm.field(clazz, field), condition));
        return this;
    }

    /**
     * A null value throws NullPointerException during matching, while Realm's equalTo matches
     * records whose field is null. A field of another type never matches, where Realm throws
     * IllegalArgumentException.
     */
    private RealmQuery<E> equal(String field, final Object value) {
        return add(field, new Condition() {
            public boolean test(Object v) {
                return value.equals(v);
            }
        });
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equal(field, value);
    }

    public RealmQuery<E> beginsWith(String field, final String value) {
        return add(field, new Condition() {
            public boolean test(Object v) {
                return v != null && ((String) v).startsWith(value);
            }
        });
    }

    public RealmQuery<E> contains(String field, final String value) {
        return add(field, new Condition() {
            public boolean test(Object v) {
                return v != null && ((String) v).contains(value);
            }
        });
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<Term>());
        return this;
    }

    private boolean matches(E record) {
        try {
            for (List<Term> group : groups) {
                boolean all = true;
                for (Term term : group) {
                    if (!term.condition.test(term.field.get(record))) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public E findFirst() {
        for (E record : records) {
            if (matches(record)) {
                return record;
            }
        }
        return null;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E record : records) {
            if (matches(record)) {
                found.add(record);
            }
        }
        return new RealmResults<>(found);
    }

    /** Ascending, nulls first. */
    public RealmResults<E> findAllSorted(String fieldName) {
        final Field field = Realm.field(clazz, fieldName);
        List<E> found = new ArrayList<>(findAll());
        Collections.sort(found, new Comparator<E>() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            public int compare(E a, E b) {
                try {
                    Comparable x = (Comparable) field.get(a);
                    Comparable y = (Comparable) field.get(b);
                    return x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        return new RealmResults<>(found);
    }
}
