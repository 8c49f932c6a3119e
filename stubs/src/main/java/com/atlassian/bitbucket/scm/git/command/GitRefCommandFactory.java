// Stand-in for the host's GitRefCommandFactory: declared as a component import only.
package com.atlassian.bitbucket.scm.git.command;

public interface GitRefCommandFactory {
}
