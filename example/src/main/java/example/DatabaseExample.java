/*
 * Runs one database function through SRAlternateDatabaseAccessorImpl against a named in-memory H2
 * database. The function creates a table, inserts two rows and reads them back in id order. main
 * then prints whatever list run returns, one row per line. All three SQL steps use the single JDBC
 * connection the function is handed, so the table created first is the one the insert and select
 * see.
 */
package example;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.spi.DataSourceProvider;
import com.atlassian.pocketknife.api.querydsl.configuration.ConfigurationEnrichment;
import com.atlassian.pocketknife.internal.querydsl.cache.PKQCacheClearer;
import com.atlassian.pocketknife.internal.querydsl.schema.JdbcTableInspector;
import com.elvera.scriptrunner.querydsl.SRAlternateDatabaseAccessorImpl;
import com.elvera.scriptrunner.querydsl.SRDatabaseAccessor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.h2.jdbcx.JdbcDataSource;

/**
 * Plays the Bitbucket/Confluence host for {@link SRAlternateDatabaseAccessorImpl}: an in-memory H2
 * database behind the data source provider, and one function run against it.
 */
public class DatabaseExample {

    public static void main(String[] args) {
        JdbcDataSource dataSource = new JdbcDataSource();
        // H2 keeps a named in-memory database only while a connection to it is open, so the table
        // exists just for the length of this run.
        dataSource.setURL("jdbc:h2:mem:example");
        // "PUBLIC" is H2's default schema name. The last argument is a callback that only prints a
        // line.
        SRDatabaseAccessor accessor = new SRAlternateDatabaseAccessorImpl(
            new DataSourceProvider(dataSource, "PUBLIC"), new ConfigurationEnrichment(), new JdbcTableInspector(),
            new PKQCacheClearer(), new ActiveObjects(), () -> System.out.println("schema primed"));

        // The function gets the accessor's database connection and works on its raw JDBC
        // connection. SQL errors are rethrown unchecked, so run sees either the row list or an
        // exception.
        List<String> rows = accessor.run(databaseConnection -> {
            Connection connection = databaseConnection.getJdbcConnection();
            List<String> read = new ArrayList<>();
            try (Statement statement = connection.createStatement()) {
                // There is no IF NOT EXISTS, so a second creation on the same live database throws
                // an SQLException.
                statement.execute("CREATE TABLE script_run (id INT PRIMARY KEY, script VARCHAR(100))");
                // One prepared statement is reused: both parameters are set again before each
                // executeUpdate. Because id is the primary key, repeating an id would fail.
                try (PreparedStatement insert = connection.prepareStatement("INSERT INTO script_run VALUES (?, ?)")) {
                    insert.setInt(1, 1);
                    insert.setString(2, "sleep.groovy");
                    insert.executeUpdate();
                    insert.setInt(1, 2);
                    insert.setString(2, "sum.groovy");
                    insert.executeUpdate();
                }
                // ORDER BY id fixes the output as "1 sleep.groovy" then "2 sum.groovy".
                try (ResultSet result = statement.executeQuery("SELECT id, script FROM script_run ORDER BY id")) {
                    while (result.next()) {
                        read.add(result.getInt("id") + " " + result.getString("script"));
                    }
                }
            } catch (SQLException e) {
                // The lambda cannot throw the checked SQLException, so it is wrapped.
                throw new RuntimeException(e);
            }
            return read;
        });
        rows.forEach(System.out::println);
    }
}
