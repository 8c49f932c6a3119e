// Stand-in for the host's Request: an HTTP request to be built and executed.
package com.atlassian.sal.api.net;

public interface Request {
    enum MethodType { GET, POST, PUT, DELETE, HEAD, OPTIONS }

    void setRequestBody(String body);

    void addHeader(String name, String value);

    /** Executes the request and answers the response body. */
    String execute();
}
