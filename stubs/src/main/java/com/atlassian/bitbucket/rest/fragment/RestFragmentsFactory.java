// Stand-in for the host's RestFragmentsFactory: declared as a component import only.
package com.atlassian.bitbucket.rest.fragment;

public interface RestFragmentsFactory {
}
