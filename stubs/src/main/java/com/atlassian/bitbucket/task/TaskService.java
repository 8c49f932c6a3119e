// Stand-in for the host's TaskService: declared as a component import only.
package com.atlassian.bitbucket.task;

public interface TaskService {
}
