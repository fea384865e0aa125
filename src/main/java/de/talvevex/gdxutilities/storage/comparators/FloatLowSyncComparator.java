package de.talvevex.gdxutilities.storage.comparators;

import de.talvevex.gdxutilities.storage.StorageObject;

/**
 * Compares two {@link Float} contains in two {@link StorageObject}s keys and
 * returns the one with the smaller value
 */
public class FloatLowSyncComparator implements SyncComparator {
    /**
     * Both entries must hold Float values; on a tie object2, the later bundle's entry, wins.
     */
    @Override
    public StorageObject compare(StorageObject object1, StorageObject object2) {
        Float obj1 = object1.getObject(Float.class);
        Float obj2 = object2.getObject(Float.class);

        return obj1 < obj2 ? object1 : object2;
    }

}
