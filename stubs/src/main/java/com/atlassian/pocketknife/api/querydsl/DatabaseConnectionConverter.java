// Stand-in for the host's DatabaseConnectionConverter.
package com.atlassian.pocketknife.api.querydsl;

import java.sql.Connection;

public interface DatabaseConnectionConverter {
    DatabaseConnection convertExternallyManaged(Connection connection);
}
