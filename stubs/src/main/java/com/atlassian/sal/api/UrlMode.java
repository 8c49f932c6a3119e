// Stand-in for the host's UrlMode: the form of a URL the host builds.
package com.atlassian.sal.api;

public enum UrlMode {
    ABSOLUTE, RELATIVE, CANONICAL, AUTO
}
