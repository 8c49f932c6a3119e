// Stand-in for the host's PropertySet: string properties held in memory.
package com.opensymphony.module.propertyset;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

public class PropertySet {
    private final Map<String, String> strings = new TreeMap<>();

    public synchronized void setString(String key, String value) {
        strings.put(key, value);
    }

    public synchronized String getString(String key) {
        return strings.get(key);
    }

    public synchronized Collection<String> getKeys() {
        return strings.keySet();
    }
}
