// Stand-in for the host's GitCommandBuilderFactory.
package com.atlassian.bitbucket.scm.git.command;

public interface GitCommandBuilderFactory {
}
