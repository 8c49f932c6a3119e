// Stand-in for the host's RestFragmentsFactory.
package com.atlassian.bitbucket.rest.fragment;

public interface RestFragmentsFactory {
}
