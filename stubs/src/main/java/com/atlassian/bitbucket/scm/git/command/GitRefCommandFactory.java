// Stand-in for the host's GitRefCommandFactory.
package com.atlassian.bitbucket.scm.git.command;

public interface GitRefCommandFactory {
}
