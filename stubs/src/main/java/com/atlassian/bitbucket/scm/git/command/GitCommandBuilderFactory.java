// Stand-in for the host's GitCommandBuilderFactory: declared as a component import only.
package com.atlassian.bitbucket.scm.git.command;

public interface GitCommandBuilderFactory {
}
