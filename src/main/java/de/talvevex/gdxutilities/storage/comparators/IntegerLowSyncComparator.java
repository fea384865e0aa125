package de.talvevex.gdxutilities.storage.comparators;

import de.talvevex.gdxutilities.storage.StorageObject;

/**
 * Compares two {@link Integer} contains in two {@link StorageObject}s keys and
 * returns the one with the smaller value
 */
public class IntegerLowSyncComparator implements SyncComparator {
    /**
     * Both entries must hold Integer values; on equal values object2, the later bundle's entry,
     * wins.
     */
    @Override
    public StorageObject compare(StorageObject object1, StorageObject object2) {
        Integer obj1 = object1.getObject(Integer.class);
        Integer obj2 = object2.getObject(Integer.class);

        return obj1 < obj2 ? object1 : object2;
    }

}
