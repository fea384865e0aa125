package de.talvevex.gdxutilities.storage.comparators;

import de.talvevex.gdxutilities.storage.StorageObject;

/**
 * Compares two {@link Double} contains in two {@link StorageObject}s keys and
 * returns the one with the smaller value
 */
public class DoubleLowSyncComparator implements SyncComparator {
    /**
     * Both entries must hold Double values; on a tie object2, the later bundle's entry, wins.
     */
    @Override
    public StorageObject compare(StorageObject object1, StorageObject object2) {
        Double obj1 = object1.getObject(Double.class);
        Double obj2 = object2.getObject(Double.class);

        return obj1 < obj2 ? object1 : object2;
    }

}
