package de.talvevex.gdxutilities.storage.comparators;

import de.talvevex.gdxutilities.storage.StorageObject;

/**
 * Compares two {@link Long} contains in two {@link StorageObject}s keys and
 * returns the one with the smaller value
 */
public class LongLowSyncComparator implements SyncComparator {
    /**
     * Both entries must hold Long values; on a tie object2, the later bundle's entry, wins.
     */
    @Override
    public StorageObject compare(StorageObject object1, StorageObject object2) {
        Long obj1 = object1.getObject(Long.class);
        Long obj2 = object2.getObject(Long.class);

        return obj1 < obj2 ? object1 : object2;
    }

}
