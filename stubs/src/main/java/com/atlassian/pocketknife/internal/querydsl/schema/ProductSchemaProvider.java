// Stand-in for the host's ProductSchemaProvider.
package com.atlassian.pocketknife.internal.querydsl.schema;

import com.atlassian.activeobjects.spi.DataSourceProvider;
import java.util.Optional;

public class ProductSchemaProvider {
    private final DataSourceProvider dataSourceProvider;

    public ProductSchemaProvider(DataSourceProvider dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public Optional<String> getProductSchema() {
        return Optional.ofNullable(dataSourceProvider.getSchema());
    }
}
