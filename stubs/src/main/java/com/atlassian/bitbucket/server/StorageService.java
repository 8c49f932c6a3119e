// Stand-in for the host's StorageService.
package com.atlassian.bitbucket.server;

public interface StorageService {
}
