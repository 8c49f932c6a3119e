// Stand-in for the host's DataSourceProvider.
package com.atlassian.activeobjects.spi;

import javax.sql.DataSource;

public class DataSourceProvider {
    private final DataSource dataSource;
    private final String schema;

    public DataSourceProvider(DataSource dataSource, String schema) {
        this.dataSource = dataSource;
        this.schema = schema;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public String getSchema() {
        return schema;
    }
}
