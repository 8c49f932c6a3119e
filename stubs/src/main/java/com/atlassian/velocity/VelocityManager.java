// Stand-in for the host's VelocityManager.
package com.atlassian.velocity;

public interface VelocityManager {
}
