/*
 * Checks SRAlternateDatabaseAccessorImpl.run. It must run the schema creation step before the
 * function, return the function's value, and close the JDBC connection afterwards. It must also
 * wrap an SQLException from the data source in a RuntimeException. An in-memory H2 database backs
 * the first test, and a DataSource proxy that throws on every call backs the second.
 */
package com.elvera.scriptrunner.querydsl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.spi.DataSourceProvider;
import com.atlassian.pocketknife.api.querydsl.configuration.ConfigurationEnrichment;
import com.atlassian.pocketknife.internal.querydsl.cache.PKQCacheClearer;
import com.atlassian.pocketknife.internal.querydsl.schema.DatabaseSchemaCreation;
import com.atlassian.pocketknife.internal.querydsl.schema.JdbcTableInspector;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.Test;

class SRAlternateDatabaseAccessorImplTest {

    /**
     * Builds the accessor around the given DataSource with schema PUBLIC. The schema creation step
     * is a lambda, so each test can record it or make it do nothing.
     */
    private static SRAlternateDatabaseAccessorImpl accessor(DataSource dataSource, DatabaseSchemaCreation schemaCreation) {
        return new SRAlternateDatabaseAccessorImpl(new DataSourceProvider(dataSource, "PUBLIC"),
            new ConfigurationEnrichment(), new JdbcTableInspector(), new PKQCacheClearer(), new ActiveObjects(),
            schemaCreation);
    }

    @Test
    void runPrimesTheSchemaThenReturnsTheFunctionsValueAndClosesTheConnection() throws Exception {
        JdbcDataSource dataSource = new JdbcDataSource();
        // An in-memory H2 database lasts only while a connection to it is open, so each run starts
        // empty.
        dataSource.setURL("jdbc:h2:mem:accessor");
        List<String> steps = new ArrayList<>();

        // The function returns the raw JDBC connection, so the test can inspect it after run has
        // returned.
        Connection used = accessor(dataSource, () -> steps.add("prime")).run(connection -> {
            steps.add("function");
            return connection.getJdbcConnection();
        });

        // Priming ran exactly once, and before the function.
        assertEquals(List.of("prime", "function"), steps);
        // run closed the connection it opened, even though the function handed it out.
        assertTrue(used.isClosed());
    }

    @Test
    void runWrapsAnSqlException() {
        SQLException failure = new SQLException("database down");
        // Every DataSource method, getConnection included, throws this same SQLException.
        DataSource dataSource = (DataSource) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {DataSource.class}, (proxy, method, args) -> {
                throw failure;
            });

        RuntimeException thrown = assertThrows(RuntimeException.class,
            () -> accessor(dataSource, () -> { }).run(connection -> connection));

        // The RuntimeException keeps the very same SQLException instance as its cause.
        assertSame(failure, thrown.getCause());
    }
}
