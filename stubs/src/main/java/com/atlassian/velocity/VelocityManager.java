// Stand-in for the host's VelocityManager: declared as a component import only.
package com.atlassian.velocity;

public interface VelocityManager {
}
