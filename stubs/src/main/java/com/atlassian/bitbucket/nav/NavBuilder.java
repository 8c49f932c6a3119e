// Stand-in for the host's NavBuilder: declared as a component import only.
package com.atlassian.bitbucket.nav;

public interface NavBuilder {
}
