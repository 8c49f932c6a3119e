// Stand-in for the host's HttpContext.
package com.atlassian.sal.api.web.context;

public interface HttpContext {
}
