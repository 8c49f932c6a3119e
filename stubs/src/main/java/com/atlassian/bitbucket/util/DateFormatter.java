// Stand-in for the host's DateFormatter.
package com.atlassian.bitbucket.util;

public interface DateFormatter {
}
