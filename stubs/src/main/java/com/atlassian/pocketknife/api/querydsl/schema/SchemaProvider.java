// Stand-in for the host's SchemaProvider.
package com.atlassian.pocketknife.api.querydsl.schema;

import java.util.Optional;

public interface SchemaProvider {
    Optional<String> getProductSchema();
}
