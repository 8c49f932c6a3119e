// Stand-in for the host's ComponentLocator.
package com.atlassian.sal.api.component;

import org.springframework.beans.factory.BeanFactory;

/**
 * Finds the host's components statically; the host sets where they come from when it starts.
 */
public class ComponentLocator {
    private static volatile BeanFactory host;

    public static void setComponentLocator(BeanFactory components) {
        host = components;
    }

    public static <T> T getComponent(Class<T> type) {
        return host.getBean(type);
    }
}
