package com.zaldaria.hapi.jira.properties;

import com.atlassian.jira.entity.property.JsonEntityPropertyManager;

import groovy.json.JsonBuilder;
import groovy.lang.Closure;

/**
 * The JSON properties of one entity, stored through the host's JsonEntityPropertyManager. Writing
 * runs the edit check it was given first (a no-op for the OverrideSecurity form).
 */
public class EntityProperties {
    private final JsonEntityPropertyManager jsonEntityPropertyManager;
    private final String entityName;
    private final Long entityId;
    private final Runnable editCheck;

    public EntityProperties(JsonEntityPropertyManager jsonEntityPropertyManager, String entityName, Long entityId,
                            Runnable editCheck) {
        this.jsonEntityPropertyManager = jsonEntityPropertyManager;
        this.entityName = entityName;
        this.entityId = entityId;
        this.editCheck = editCheck;
    }

    /**
     * Stores the JSON object that the closure builds, as in
     * {@code setProperty("gogogadget") { enabled true; level 3 }}.
     */
    public void setProperty(String key, Closure<?> json) {
        editCheck.run();
        JsonBuilder builder = new JsonBuilder();
        builder.call(json);
        jsonEntityPropertyManager.put(entityName, entityId, key, builder.toString());
    }

    /** The property's JSON text, or null when it is not set. */
    public String getJson(String key) {
        return jsonEntityPropertyManager.get(entityName, entityId, key);
    }
}
