package com.zaldaria.scriptrunner.configuration;

import java.util.List;

public interface FeatureStore<T, I> {
    /**
     * Returns every stored instance. Their IDs belong to this installation and may not match after
     * an export.
     */
    List<T> load();

    /**
     * Loads an instance (e.g. from the database)
     *
     * @return the loaded instance
     */
    T get(I id);

    /**
     * Persists an instance to the database. If required, it or a clone is returned with its ID set
     */
    T save(T instance);

    /**
     * @param id an identifier for the instance to be deleted, e.g. its ID in the database
     * @return the deleted instance
     */
    T delete(I id);
}
