// Stand-in for the host's WebFragmentHelper.
package com.atlassian.plugin.web;

public interface WebFragmentHelper {
}
