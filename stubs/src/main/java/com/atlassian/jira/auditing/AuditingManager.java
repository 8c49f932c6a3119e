// Stand-in for the host's AuditingManager: the audit log, one line per record, held in memory.
package com.atlassian.jira.auditing;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuditingManager {
    private final List<String> records = new ArrayList<>();

    public void store(String summary, Map<String, Object> changedValues) {
        records.add(summary + " " + changedValues);
    }

    public List<String> getRecords() {
        return records;
    }
}
