// Stand-in for the host's Element.
package com.atlassian.plugin.module;

public interface Element {
}
