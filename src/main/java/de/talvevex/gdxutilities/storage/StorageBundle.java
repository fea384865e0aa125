/*
 * Keeps keyed values in three parallel arrays whose entries at one index belong together: the
 * JSON-wrapped value, its key and its runtime class name. Typed puts and gets delegate to
 * putObject and getObject; a put replaces any entry with the same key, and a get returns the
 * fallback when the key is missing.
 */
package de.talvevex.gdxutilities.storage;

import com.badlogic.gdx.utils.Array;

public class StorageBundle {
    /**
     * Every add and removal touches all three arrays, so their indexes stay matched.
     */
    Array<StorageObject> values = new Array<StorageObject>();
    Array<String> keys = new Array<String>();
    Array<String> types = new Array<String>();

    public void putBoolean(String key, Boolean b) {
        putObject(key, b);
    }

    public void putString(String key, String s) {
        putObject(key, s);
    }

    public void putInteger(String key, Integer i) {
        putObject(key, i);
    }

    public void putLong(String key, Long l) {
        putObject(key, l);
    }

    public void putFloat(String key, Float f) {
        putObject(key, f);
    }

    public void putDouble(String key, Double d) {
        putObject(key, d);
    }

    public synchronized void putObject(String key, Object object) {
        // Removing first keeps each key at most once; a re-put moves the key to the end.
        if (containsKey(key)) {
            remove(key);
        }

        StorageObject sOb = new StorageObject();
        sOb.setObject(object);

        values.add(sOb);
        // The object must not be null, since its class name is recorded for decoding.
        types.add(object.getClass().getName());
        keys.add(key);
    }

    synchronized void putObjectWithTimestamp(String key, Object object,
                                             long millisTimestamp) {
        if (containsKey(key)) {
            remove(key);
        }

        StorageObject sOb = new StorageObject();
        sOb.setObject(object);
        // Replaces the current time that setObject stamped, so a merged entry keeps its source's
        // age.
        sOb.setTimestamp(millisTimestamp);

        values.add(sOb);
        types.add(object.getClass().getName());
        keys.add(key);
    }

    public Boolean getBoolean(String key, boolean fallBack) {
        return getObject(key, fallBack, Boolean.class);
    }

    public String getString(String key, String fallBack) {
        return getObject(key, fallBack, String.class);
    }

    public Integer getInteger(String key, int fallBack) {
        return getObject(key, fallBack, Integer.class);
    }

    public Long getLong(String key, long fallBack) {
        return getObject(key, fallBack, Long.class);
    }

    public Float getFloat(String key, float fallBack) {
        return getObject(key, fallBack, Float.class);
    }

    public Double getDouble(String key, double fallBack) {
        return getObject(key, fallBack, Double.class);
    }

    public synchronized <T> T getObject(String key, T fallback, Class<T> clazz) {

        T result = fallback;

        if (containsKey(key)) {
            // Keys match by equals, and the same index selects the value.
            StorageObject sValue = values.get(keys.indexOf(key, false));
            result = sValue.getObject(clazz);
        }

        return result;
    }

    public boolean containsKey(String key) {
        return keys.contains(key, false);
    }

    public void print() {
        for (int i = 0; i < values.size; i++) {
            System.out.println("Key: " + keys.get(i));

            StorageObject value = values.get(i);
            try {
                // The recorded class name decodes the JSON; if that class cannot be loaded, the
                // value line is skipped.
                System.out.println("Value: "
                        + value.getObject(Class.forName(types.get(i))));
            } catch (ClassNotFoundException e) {
            }

            System.out.println("Type: " + types.get(i));

        }
    }

    public synchronized void remove(String key) {
        // The key must be present: a missing key gives -1, which removeIndex cannot remove.
        int index = keys.indexOf(key, false);

        values.removeIndex(index);
        types.removeIndex(index);
        keys.removeIndex(index);

    }
}
