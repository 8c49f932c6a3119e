// Stand-in for the host's TopicService.
package com.atlassian.bitbucket.topic;

public interface TopicService {
}
