// Stand-in for the host's ObjectAttributeBeanFactory: declared as a component import only.
package com.riadalabs.jira.plugins.insight.services.model.factory;

public interface ObjectAttributeBeanFactory {
}
