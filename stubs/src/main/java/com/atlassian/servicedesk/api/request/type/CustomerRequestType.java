// Stand-in for the host's CustomerRequestType: a request type as the request type field takes it (the stand-in's RequestType is one).
package com.atlassian.servicedesk.api.request.type;

public interface CustomerRequestType {
}
