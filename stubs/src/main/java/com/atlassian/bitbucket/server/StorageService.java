// Stand-in for the host's StorageService: declared as a component import only.
package com.atlassian.bitbucket.server;

public interface StorageService {
}
