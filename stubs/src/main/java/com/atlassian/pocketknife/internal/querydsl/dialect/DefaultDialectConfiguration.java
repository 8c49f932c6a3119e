// Stand-in for the host's DefaultDialectConfiguration.
package com.atlassian.pocketknife.internal.querydsl.dialect;

import com.atlassian.pocketknife.api.querydsl.configuration.ConfigurationEnrichment;
import com.atlassian.pocketknife.api.querydsl.schema.DialectProvider;
import com.atlassian.pocketknife.api.querydsl.schema.SchemaProvider;

public class DefaultDialectConfiguration implements DialectProvider {
    private final SchemaProvider schemaProvider;
    private final ConfigurationEnrichment configurationEnrichment;

    public DefaultDialectConfiguration(SchemaProvider schemaProvider, ConfigurationEnrichment configurationEnrichment) {
        this.schemaProvider = schemaProvider;
        this.configurationEnrichment = configurationEnrichment;
    }
}
