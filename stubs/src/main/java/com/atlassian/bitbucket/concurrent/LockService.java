// Stand-in for the host's LockService.
package com.atlassian.bitbucket.concurrent;

public interface LockService {
}
