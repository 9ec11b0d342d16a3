/*
 * Stand-in for Realm's io.realm.Realm (Realm's engine is a native Android library and cannot run
 * on the JVM). The file that the configuration names holds JSON: one array per model class, keyed
 * by the class's simple name, one object per record, keyed by the model's Java field names.
 * Instances of one file share the same live records until the last of them is closed;
 * commitTransaction writes every record back to the file.
 */
package io.realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances check neither their thread nor whether they are closed, so where and commitTransaction
 * still work after close, while Realm throws IllegalStateException in both cases.
 */
public class Realm implements Closeable {

    private static RealmConfiguration defaultConfiguration;
    private static final Map<File, Store> openStores = new HashMap<>();

    private final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        File file = defaultConfiguration.file;
        Store store = openStores.get(file);
        if (store == null) {
            store = new Store(file);
            openStores.put(file, store);
        }
        store.instances++;
        return new Realm(store);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, store.records(clazz));
    }

    /** Records are changed in place; commitTransaction writes them all back. */
    public void beginTransaction() {
    }

    /**
     * No transaction state is kept, so this commits without a begin, and fields change outside any
     * transaction, where Realm throws IllegalStateException.
     */
    public void commitTransaction() {
        store.save();
    }

    @Override
    public void close() {
        if (!closed && --store.instances == 0) {
            openStores.remove(store.file);
        }
        closed = true;
    }

    /** A model's fields are those it declares itself; RealmObject holds none. */
    static Field field(Class<?> clazz, String name) {
        try {
            Field f = clazz.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
        }
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field f : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static final class Store {
        final File file;
        int instances;
        private final JSONObject json;
        private final Map<String, List<RealmModel>> records = new HashMap<>();

        Store(File file) {
            this.file = file;
            try {
                json = file.exists()
                        ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                        : new JSONObject();
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }

        @SuppressWarnings("unchecked")
        <E extends RealmModel> List<E> records(Class<E> clazz) {
            List<RealmModel> list = records.get(clazz.getSimpleName());
            if (list == null) {
                list = new ArrayList<>();
                JSONArray rows = json.optJSONArray(clazz.getSimpleName());
                try {
                    for (int i = 0; rows != null && i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        E record = clazz.newInstance();
                        for (Field f : fields(clazz)) {
                            if (!row.has(f.getName()) || row.isNull(f.getName())) {
                                continue;
                            }
                            // Only int fields are read as numbers and every other field as a
                            // string, while Realm also stores types such as long, boolean and
                            // Date.
                            if (f.getType() == int.class) {
                                f.set(record, row.getInt(f.getName()));
                            } else {
                                f.set(record, row.getString(f.getName()));
                            }
                        }
                        list.add(record);
                    }
                } catch (JSONException | ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot read " + clazz.getSimpleName() + " from " + file, e);
                }
                records.put(clazz.getSimpleName(), list);
            }
            return (List<E>) list;
        }

        void save() {
            try {
                for (Map.Entry<String, List<RealmModel>> entry : records.entrySet()) {
                    JSONArray rows = new JSONArray();
                    for (RealmModel record : entry.getValue()) {
                        JSONObject row = new JSONObject();
                        for (Field f : fields(record.getClass())) {
                            row.put(f.getName(), f.get(record));
                        }
                        rows.put(row);
                    }
                    json.put(entry.getKey(), rows);
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(json.toString(1).getBytes(StandardCharsets.UTF_8));
                }
            } catch (IOException | JSONException | IllegalAccessException e) {
                throw new IllegalStateException("Cannot write " + file, e);
            }
        }
    }
}
