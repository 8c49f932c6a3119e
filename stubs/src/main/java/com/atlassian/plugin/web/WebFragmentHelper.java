// Stand-in for the host's WebFragmentHelper: declared as a component import only.
package com.atlassian.plugin.web;

public interface WebFragmentHelper {
}
