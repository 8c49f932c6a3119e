// Stand-in for the host's LifecycleAware.
package com.atlassian.sal.api.lifecycle;

public interface LifecycleAware {
    void onStart();
}
