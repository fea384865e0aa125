package de.talvevex.gdxutilities.storage.comparators;

import de.talvevex.gdxutilities.storage.StorageObject;

/**
 * Compares two {@link StorageObject}s timestamps and returns the latest object
 */
public class TimeLatestSyncComparator implements SyncComparator {

    @Override
    public StorageObject compare(StorageObject object1, StorageObject object2) {
        // Equal timestamps return object2, so the later bundle wins a tie.
        return object1.getTimestamp() > object2.getTimestamp() ? object1 : object2;
    }

}
