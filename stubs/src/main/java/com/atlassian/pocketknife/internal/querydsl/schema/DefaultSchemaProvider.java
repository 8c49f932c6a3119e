// Stand-in for the host's DefaultSchemaProvider.
package com.atlassian.pocketknife.internal.querydsl.schema;

import com.atlassian.pocketknife.internal.querydsl.cache.PKQCacheClearer;

public class DefaultSchemaProvider {
    /**
     * Ignores all three arguments, unlike the library.
     */
    public DefaultSchemaProvider(ProductSchemaProvider productSchemaProvider, JdbcTableInspector tableInspector,
                                 PKQCacheClearer cacheClearer) {
    }
}
