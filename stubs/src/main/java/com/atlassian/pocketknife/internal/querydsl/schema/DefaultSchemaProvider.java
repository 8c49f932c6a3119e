// Stand-in for the host's DefaultSchemaProvider.
package com.atlassian.pocketknife.internal.querydsl.schema;

import com.atlassian.pocketknife.api.querydsl.schema.SchemaProvider;
import com.atlassian.pocketknife.internal.querydsl.cache.PKQCacheClearer;
import java.util.Optional;

public class DefaultSchemaProvider implements SchemaProvider {
    private final ProductSchemaProvider productSchemaProvider;

    public DefaultSchemaProvider(ProductSchemaProvider productSchemaProvider, JdbcTableInspector tableInspector,
                                 PKQCacheClearer cacheClearer) {
        this.productSchemaProvider = productSchemaProvider;
    }

    @Override
    public Optional<String> getProductSchema() {
        return productSchemaProvider.getProductSchema();
    }
}
