// Stand-in for the host's UnhandledExceptionMapperHelper: declared as a component import only.
package com.atlassian.bitbucket.rest.exception;

public interface UnhandledExceptionMapperHelper {
}
