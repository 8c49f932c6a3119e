// Stand-in for the host's JdbcTableInspector.
package com.atlassian.pocketknife.internal.querydsl.schema;

public class JdbcTableInspector {
}
