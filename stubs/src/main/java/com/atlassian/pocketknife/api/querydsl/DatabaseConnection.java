// Stand-in for the host's DatabaseConnection.
package com.atlassian.pocketknife.api.querydsl;

import java.sql.Connection;

public interface DatabaseConnection {
    Connection getJdbcConnection();
}
