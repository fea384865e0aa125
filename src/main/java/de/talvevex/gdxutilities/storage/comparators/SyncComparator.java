package de.talvevex.gdxutilities.storage.comparators;

import de.talvevex.gdxutilities.storage.StorageObject;

/**
 * The Syncronizer folds implementations across bundles in bundle order: object1 is the current
 * winner, object2 the next bundle's entry for that key.
 */
public interface SyncComparator {

    /**
     * Compares the values inside given {@link StorageObject}s and decides which
     * object to return as a final value. The SyncComparison takes place in the
     * {@link de.talvevex.gdxutilities.storage.Syncronizer}. The given Values
     * will never be null. If one key is only contained once in the bundles,
     * this object will be returned without calling the comparator.
     *
     * @param object1 A {@link StorageObject}
     * @param object2 A {@link StorageObject}
     * @return The {@link StorageObject} selected by the conditions within the
     * {@link SyncComparator} implementation.
     */
    public StorageObject compare(StorageObject object1, StorageObject object2);
}
