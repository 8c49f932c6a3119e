package com.zaldaria.hapi.jira.assets;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What {@code object.update { setAttribute 'Owner', 'alice' }} changes: the new values of each
 * attribute, by the attribute's name (an object, or text the attribute's type reads).
 */
public class AssetDelegate {
    private final Map<String, List<Object>> attributes = new LinkedHashMap<>();

    public void setAttribute(String name, Object... values) {
        attributes.put(name, Arrays.asList(values));
    }

    public Map<String, List<Object>> getAttributes() {
        return attributes;
    }
}
