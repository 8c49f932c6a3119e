// Stand-in for the host's ApplicationLinkRequestFactory: requests to a linked application (url relative to its base URL).
package com.atlassian.applinks.api;

import com.atlassian.sal.api.net.Request;

public interface ApplicationLinkRequestFactory {
    ApplicationLinkRequest createRequest(Request.MethodType methodType, String url);
}
