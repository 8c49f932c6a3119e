// Stand-in for the host's DialectProvider.
package com.atlassian.pocketknife.api.querydsl.schema;

public interface DialectProvider {
}
