// Stand-in for the host's DatabaseConnectionConverterImpl: hands the JDBC connection on as it is.
package com.atlassian.pocketknife.internal.querydsl;

import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.atlassian.pocketknife.api.querydsl.schema.DialectProvider;

import java.sql.Connection;

public class DatabaseConnectionConverterImpl implements DatabaseConnectionConverter {
    public DatabaseConnectionConverterImpl(DialectProvider dialectProvider) {
    }

    @Override
    public DatabaseConnection convertExternallyManaged(Connection connection) {
        return () -> connection;
    }
}
