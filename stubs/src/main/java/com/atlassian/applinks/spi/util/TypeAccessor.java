// Stand-in for the host's TypeAccessor: declared as a component import only.
package com.atlassian.applinks.spi.util;

public interface TypeAccessor {
}
