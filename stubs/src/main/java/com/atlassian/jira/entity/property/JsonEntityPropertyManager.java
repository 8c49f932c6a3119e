// Stand-in for the host's JsonEntityPropertyManager: JSON properties per entity, held in memory.
package com.atlassian.jira.entity.property;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JsonEntityPropertyManager {
    private final Map<String, String> properties = new ConcurrentHashMap<>();

    public void put(String entityName, Long entityId, String key, String json) {
        properties.put(entityName + "/" + entityId + "/" + key, json);
    }

    public String get(String entityName, Long entityId, String key) {
        return properties.get(entityName + "/" + entityId + "/" + key);
    }
}
