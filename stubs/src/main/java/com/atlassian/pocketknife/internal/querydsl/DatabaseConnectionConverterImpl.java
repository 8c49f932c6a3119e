// Stand-in for the host's DatabaseConnectionConverterImpl.
package com.atlassian.pocketknife.internal.querydsl;

import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.atlassian.pocketknife.api.querydsl.schema.DialectProvider;
import java.sql.Connection;

public class DatabaseConnectionConverterImpl implements DatabaseConnectionConverter {
    private final DialectProvider dialectProvider;

    public DatabaseConnectionConverterImpl(DialectProvider dialectProvider) {
        this.dialectProvider = dialectProvider;
    }

    @Override
    public DatabaseConnection convertExternallyManaged(Connection connection) {
        return () -> connection;
    }
}
