/*
 * Merges several StorageBundles into one result bundle. Each syncronize call gathers every
 * distinct key across the added bundles, folds that key's entries through its SyncComparator or a
 * latest-timestamp default, and writes the winner into the result with its original timestamp.
 * reset clears bundles and comparators and drops the result.
 */
package de.talvevex.gdxutilities.storage;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;

import de.talvevex.gdxutilities.storage.comparators.SyncComparator;
import de.talvevex.gdxutilities.storage.comparators.TimeLatestSyncComparator;

public class Syncronizer {

    private Array<StorageBundle> bundles;
    private ArrayMap<String, SyncComparator> comparators;
    private StorageBundle syncronizedResult;
    private Json json = new Json();

    public Syncronizer() {
        json.setOutputType(JsonWriter.OutputType.json);
        // The collections are created in reset, so the object is ready for addBundle right after
        // construction.
        reset();
    }

    public void addBundle(StorageBundle bundle) {
        bundles.add(bundle);
    }

    /**
     * Clears bundles, comparators and the previous result bundle.
     */
    public void reset() {
        bundles = new Array<StorageBundle>();
        comparators = new ArrayMap<String, SyncComparator>();
        syncronizedResult = null;
    }

    public synchronized StorageBundle syncronize() {
        // The result bundle is reused across calls until reset(), so keys from earlier calls
        // remain unless present again.
        if (syncronizedResult == null) {
            syncronizedResult = new StorageBundle();
        }
        syncData();
        return syncronizedResult;
    }

    private void syncData() {
        // The first pass builds the union of keys in bundle order, each listed once.
        Array<String> usedKeys = new Array<String>();

        for (int i = 0; i < bundles.size; i++) {
            StorageBundle currentBundle = bundles.get(i);
            Array<String> objectKeys = currentBundle.keys;

            for (int j = 0; j < objectKeys.size; j++) {
                String key = objectKeys.get(j);
                if (!usedKeys.contains(key, false)) {
                    usedKeys.add(key);
                }
            }
        }

        for (int j = 0; j < usedKeys.size; j++) {
            String key = usedKeys.get(j);

            // A fresh latest-timestamp comparator serves keys that setComparator never configured.
            SyncComparator usedComparator = new TimeLatestSyncComparator();
            if (comparators.containsKey(key)) {
                usedComparator = comparators.get(key);
            }

            StorageObject finalValue = null;
            Class<?> type = null;

            for (int i = 0; i < bundles.size; i++) {
                StorageBundle currentBundle = bundles.get(i);
                Array<StorageObject> storedObjects = currentBundle.values;
                Array<String> objectKeys = currentBundle.keys;

                int index = objectKeys.indexOf(key, false);
                if (index != -1) {
                    StorageObject obj = storedObjects.get(index);

                    try {
                        // Overwritten for each matching bundle, so the class name from the last
                        // bundle holding the key decodes the winner.
                        type = Class.forName(currentBundle.types.get(index));
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }

                    // The first match seeds the fold: for bundles A, B, C holding a key the winner
                    // is compare(compare(A, B), C), and with the default comparator equal
                    // timestamps go to the later bundle.
                    if (finalValue == null) {
                        finalValue = obj;
                    } else {
                        finalValue = usedComparator.compare(finalValue, obj);
                    }
                }
            }

            // Decoding and re-putting gives the result its own StorageObject, and passing the
            // winner's timestamp keeps its original age instead of the merge time.
            syncronizedResult.putObjectWithTimestamp(key, finalValue.getObject(type),
                    finalValue.getTimestamp());

        }

    }

    public void setComparator(String key, SyncComparator comparator) {
        comparators.put(key, comparator);
    }

}
