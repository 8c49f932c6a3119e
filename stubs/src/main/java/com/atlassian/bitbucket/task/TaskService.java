// Stand-in for the host's TaskService.
package com.atlassian.bitbucket.task;

public interface TaskService {
}
