package de.talvevex.gdxutilities.storage;

import com.badlogic.gdx.utils.Array;

/**
 * Three parallel arrays: index i in values, keys and types describes one entry, so every add and
 * remove must touch all three.
 */
public class StorageBundle {
    Array<StorageObject> values = new Array<StorageObject>();
    Array<String> keys = new Array<String>();
    Array<String> types = new Array<String>();

    public void putBoolean(String string, Boolean b) {
        putObject(string, b);
    }

    public void putString(String string, String s) {
        putObject(string, s);
    }

    public void putInteger(String string, Integer i) {
        putObject(string, i);
    }

    public void putLong(String string, Long l) {
        putObject(string, l);
    }

    public void putFloat(String string, Float f) {
        putObject(string, f);
    }

    public void putDouble(String string, Double d) {
        putObject(string, d);
    }

    /**
     * Removes any existing entry first, so each key appears once. The value is stored as JSON. The
     * object must not be null, since its class name is recorded in types.
     */
    public synchronized void putObject(String string, Object object) {
        if (containsKey(string)) {
            remove(string);
        }

        StorageObject sOb = new StorageObject();
        sOb.setObject(object);

        values.add(sOb);
        types.add(object.getClass().getName());
        keys.add(string);
    }

    /**
     * setTimestamp must follow setObject, which stamps the current time; this keeps a source
     * timestamp instead.
     */
    synchronized void putObjectWithTimestamp(String string, Object object,
                                             long millisTimestamp) {
        if (containsKey(string)) {
            remove(string);
        }

        StorageObject sOb = new StorageObject();
        sOb.setObject(object);
        sOb.setTimestamp(millisTimestamp);

        values.add(sOb);
        types.add(object.getClass().getName());
        keys.add(string);
    }

    public Boolean getBoolean(String string, boolean fallBack) {
        return getObject(string, fallBack, Boolean.class);
    }

    public String getString(String string, String fallBack) {
        return getObject(string, fallBack, String.class);
    }

    public Integer getInteger(String string, int fallBack) {
        return getObject(string, fallBack, Integer.class);
    }

    public Long getLong(String string, long fallBack) {
        return getObject(string, fallBack, Long.class);
    }

    public Float getFloat(String string, float fallBack) {
        return getObject(string, fallBack, Float.class);
    }

    public Double getDouble(String string, double fallBack) {
        return getObject(string, fallBack, Double.class);
    }

    /**
     * Returns fallback when the key is absent; otherwise the stored JSON is parsed as clazz, not
     * as the recorded type.
     */
    public synchronized <T> T getObject(String string, T fallback, Class<T> clazz) {

        T result = fallback;

        if (containsKey(string)) {
            StorageObject sValue = values.get(keys.indexOf(string, false));
            result = sValue.getObject(clazz);
        }

        return result;
    }

    /**
     * Keys match by equals, not identity.
     */
    public boolean containsKey(String string) {
        return keys.contains(string, false);
    }

    /**
     * Each value is rebuilt from its recorded class name; if that class cannot be loaded, no Value
     * line is printed.
     */
    public void print() {
        for (int i = 0; i < values.size; i++) {
            System.out.println("Key: " + keys.get(i));

            StorageObject value = values.get(i);
            try {
                System.out.println("Value: "
                        + value.getObject(Class.forName(types.get(i))));
            } catch (ClassNotFoundException e) {
            }

            System.out.println("Type: " + types.get(i));

        }
    }

    /**
     * The key must be present, because a missing key gives index -1; the puts check containsKey
     * first.
     */
    public synchronized void remove(String string) {
        int index = keys.indexOf(string, false);

        values.removeIndex(index);
        types.removeIndex(index);
        keys.removeIndex(index);

    }
}
