// Stand-in for the host's LockService: declared as a component import only.
package com.atlassian.bitbucket.concurrent;

public interface LockService {
}
