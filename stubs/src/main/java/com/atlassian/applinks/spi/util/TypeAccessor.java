// Stand-in for the host's TypeAccessor.
package com.atlassian.applinks.spi.util;

public interface TypeAccessor {
}
