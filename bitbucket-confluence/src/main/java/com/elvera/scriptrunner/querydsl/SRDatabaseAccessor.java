package com.elvera.scriptrunner.querydsl;

import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;

import java.util.function.Function;

/**
 * Runs a function against the product database in a transaction.
 */
public interface SRDatabaseAccessor {
    <T> T run(Function<DatabaseConnection, T> function);
}
