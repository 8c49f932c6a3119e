// Stand-in for the host's DarkFeatureManager.
package com.atlassian.sal.api.features;

public interface DarkFeatureManager {
}
