// Stand-in for the host's Request: an HTTP request to build and execute (answering the response body).
package com.atlassian.sal.api.net;

public interface Request {
    enum MethodType { GET, POST, PUT, DELETE, HEAD, OPTIONS }

    void setRequestBody(String body);

    void addHeader(String name, String value);

    String execute();
}
