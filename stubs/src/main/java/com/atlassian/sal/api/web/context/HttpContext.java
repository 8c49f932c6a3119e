// Stand-in for the host's HttpContext: declared as a component import only.
package com.atlassian.sal.api.web.context;

public interface HttpContext {
}
