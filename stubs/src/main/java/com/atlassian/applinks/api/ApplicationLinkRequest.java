// Stand-in for the host's ApplicationLinkRequest: a request to a linked application, sent over HTTP.
package com.atlassian.applinks.api;

import com.atlassian.sal.api.net.Request;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

public class ApplicationLinkRequest implements Request {
    private final HttpRequest.Builder request;
    private final MethodType methodType;
    private String body = "";

    public ApplicationLinkRequest(MethodType methodType, URI uri) {
        this.request = HttpRequest.newBuilder(uri);
        this.methodType = methodType;
    }

    @Override
    public void setRequestBody(String body) {
        this.body = body;
    }

    @Override
    public void addHeader(String name, String value) {
        request.header(name, value);
    }

    @Override
    public String execute() {
        try {
            return HttpClient.newHttpClient().send(request.method(methodType.name(), HttpRequest.BodyPublishers.ofString(body)).build(),
                    HttpResponse.BodyHandlers.ofString()).body();
        } catch (Exception e) {
            // Any failure, an interrupted send included, is rethrown as IllegalStateException;
            // SAL's Request.execute declares ResponseException instead.
            throw new IllegalStateException(e);
        }
    }
}
