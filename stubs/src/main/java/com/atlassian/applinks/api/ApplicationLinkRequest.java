// Stand-in for the host's ApplicationLinkRequest: a request to a linked application, sent over HTTP.
package com.atlassian.applinks.api;

import com.atlassian.sal.api.net.Request;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

public class ApplicationLinkRequest implements Request {
    private final HttpRequest.Builder request;
    private final String method;
    private String body = "";

    public ApplicationLinkRequest(MethodType methodType, URI uri) {
        this.request = HttpRequest.newBuilder(uri);
        this.method = methodType.name();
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
            HttpRequest.BodyPublisher publisher = body.isEmpty()
                    ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body);
            return HttpClient.newHttpClient().send(request.method(method, publisher).build(),
                    HttpResponse.BodyHandlers.ofString()).body();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
