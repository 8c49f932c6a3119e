// Stand-in for the host's DatabaseSchemaCreation.
package com.atlassian.pocketknife.internal.querydsl.schema;

public interface DatabaseSchemaCreation {
    void prime();
}
