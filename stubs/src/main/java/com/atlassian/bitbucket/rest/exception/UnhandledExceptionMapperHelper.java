// Stand-in for the host's UnhandledExceptionMapperHelper.
package com.atlassian.bitbucket.rest.exception;

public interface UnhandledExceptionMapperHelper {
}
