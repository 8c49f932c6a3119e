// Stand-in for the host's DateFormatter: declared as a component import only.
package com.atlassian.bitbucket.util;

public interface DateFormatter {
}
