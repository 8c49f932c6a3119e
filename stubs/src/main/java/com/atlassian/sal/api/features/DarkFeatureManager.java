// Stand-in for the host's DarkFeatureManager: declared as a component import only.
package com.atlassian.sal.api.features;

public interface DarkFeatureManager {
}
