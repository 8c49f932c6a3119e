/*
 * Runs caller-supplied database work inside an Active Objects transaction and gives it a QueryDSL
 * connection that wraps a fresh JDBC connection. The constructor builds the schema provider, the
 * dialect and the connection converter once, and every later run call reuses them. Each run primes
 * schema creation first, then opens the transaction, then takes a connection from the data source
 * provider, converts it and applies the function.
 */
package com.elvera.scriptrunner.querydsl;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.spi.DataSourceProvider;
import com.atlassian.plugin.spring.scanner.annotation.component.BitbucketComponent;
import com.atlassian.plugin.spring.scanner.annotation.component.ConfluenceComponent;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.atlassian.pocketknife.api.querydsl.configuration.ConfigurationEnrichment;
import com.atlassian.pocketknife.api.querydsl.schema.DialectProvider;
import com.atlassian.pocketknife.internal.querydsl.DatabaseConnectionConverterImpl;
import com.atlassian.pocketknife.internal.querydsl.cache.PKQCacheClearer;
import com.atlassian.pocketknife.internal.querydsl.dialect.DefaultDialectConfiguration;
import com.atlassian.pocketknife.internal.querydsl.schema.DatabaseSchemaCreation;
import com.atlassian.pocketknife.internal.querydsl.schema.DefaultSchemaProvider;
import com.atlassian.pocketknife.internal.querydsl.schema.JdbcTableInspector;
import com.atlassian.pocketknife.internal.querydsl.schema.ProductSchemaProvider;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Optional;
import java.util.function.Function;

import javax.inject.Inject;
import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Registered only for Bitbucket and Confluence. It builds its own QueryDSL dialect and connection
 * converter from the injected data source provider.
 */
@BitbucketComponent
@ConfluenceComponent
public class SRAlternateDatabaseAccessorImpl implements SRDatabaseAccessor {

    private static final Logger log = LoggerFactory.getLogger(SRAlternateDatabaseAccessorImpl.class);

    /**
     * Supplies both the schema name for the dialect and the DataSource that run opens connections
     * from.
     */
    private final DataSourceProvider dataSourceProvider;
    private final ActiveObjects activeObjects;
    private final DatabaseConnectionConverter databaseConnectionConverter;
    private final DatabaseSchemaCreation databaseSchemaCreation;

    /**
     * The qualifier selects the bean named dataSourceProvider. The enrichment, inspector and cache
     * clearer are used only to build the converter here and are not kept as fields.
     */
    @Inject
    public SRAlternateDatabaseAccessorImpl(
        @Qualifier("dataSourceProvider") DataSourceProvider dataSourceProvider,
        ConfigurationEnrichment configurationEnrichment,
        JdbcTableInspector tableInspector,
        PKQCacheClearer cacheClearer,
        ActiveObjects activeObjects,
        DatabaseSchemaCreation databaseSchemaCreation
    ) {
        this.dataSourceProvider = dataSourceProvider;
        this.activeObjects = activeObjects;
        this.databaseSchemaCreation = databaseSchemaCreation;
        // The product schema is asked of the data source provider each time getProductSchema is
        // called, not captured at construction. A null schema becomes an empty Optional.
        DefaultSchemaProvider schemaProvider = new DefaultSchemaProvider(
            new ProductSchemaProvider(null) {
                @Override
                public Optional<String> getProductSchema() {
                    return Optional.ofNullable(dataSourceProvider.getSchema());
                }
            },
            tableInspector,
            cacheClearer
        );

        // The dialect depends on the schema provider built just above, and the converter below
        // depends on the dialect, so these three steps must stay in this order.
        DialectProvider dialectProvider = new DefaultDialectConfiguration(schemaProvider, configurationEnrichment);


        // Built once and shared by all run calls, so it must not hold state tied to a single
        // connection.
        databaseConnectionConverter = new DatabaseConnectionConverterImpl(dialectProvider);
    }

    @Override
    public <T> T run(Function<DatabaseConnection, T> function) {
        // Priming runs on every call, before the transaction opens.
        databaseSchemaCreation.prime();
        // Whatever the function returns passes back unchanged through the transaction as run's
        // result.
        return activeObjects.executeInTransaction(() -> {
            // The DataSource is looked up again on each call inside the transaction instead of
            // being cached at construction.
            DataSource dataSource = dataSourceProvider.getDataSource();
            try {
                // The JDBC connection closes when the function returns or throws, so the function
                // must not keep the DatabaseConnection after this call.
                try (Connection jdbcConnection = dataSource.getConnection()) {
                    // The wrapper is marked as externally managed, so the try-with-resources block
                    // here closes the JDBC connection, not the converter.
                    DatabaseConnection connection = databaseConnectionConverter.convertExternallyManaged(jdbcConnection);

                    return function.apply(connection);
                }
            } catch (SQLException e) {
                // Function cannot throw SQLException, so this comes only from getConnection or
                // from close. It is wrapped unchecked so it can leave the lambda, and the original
                // cause is kept.
                throw new RuntimeException(e);
            }
        });
    }
}
