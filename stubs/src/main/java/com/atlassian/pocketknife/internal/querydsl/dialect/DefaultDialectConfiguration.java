// Stand-in for the host's DefaultDialectConfiguration.
package com.atlassian.pocketknife.internal.querydsl.dialect;

import com.atlassian.pocketknife.api.querydsl.configuration.ConfigurationEnrichment;
import com.atlassian.pocketknife.api.querydsl.schema.DialectProvider;
import com.atlassian.pocketknife.internal.querydsl.schema.DefaultSchemaProvider;

public class DefaultDialectConfiguration implements DialectProvider {
    /**
     * Ignores both arguments, which the library class uses.
     */
    public DefaultDialectConfiguration(DefaultSchemaProvider schemaProvider, ConfigurationEnrichment configurationEnrichment) {
    }
}
