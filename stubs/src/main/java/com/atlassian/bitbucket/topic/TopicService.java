// Stand-in for the host's TopicService: declared as a component import only.
package com.atlassian.bitbucket.topic;

public interface TopicService {
}
