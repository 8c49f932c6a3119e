// Stand-in for the host's NavBuilder.
package com.atlassian.bitbucket.nav;

public interface NavBuilder {
}
