/*
 * Holds one value as a JSON string with a millisecond timestamp; setObject serializes and stamps
 * the current time, getObject parses into the requested class.
 */
package de.talvevex.gdxutilities.storage;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.TimeUtils;

public class StorageObject {

    private static Json json = new Json();

    static {
        json.setOutputType(JsonWriter.OutputType.json);
    }

    private String object;
    private long timestamp;

    public <T> T getObject(Class<T> clazz) {
        // One Json instance is shared by all StorageObjects, so every use locks on it.
        synchronized (json) {
            return json.fromJson(clazz, object);
        }
    }

    public void setObject(Object object) {
        this.timestamp = TimeUtils.millis();
        synchronized (json) {
            this.object = json.toJson(object);
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
