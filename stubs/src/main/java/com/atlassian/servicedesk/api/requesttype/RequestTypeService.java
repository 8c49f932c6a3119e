// Stand-in for the host's RequestTypeService: the request types, held in memory.
package com.atlassian.servicedesk.api.requesttype;

import java.util.ArrayList;
import java.util.List;

public class RequestTypeService {
    private final List<RequestType> requestTypes = new ArrayList<>();

    public synchronized RequestType createRequestType(String name) {
        RequestType requestType = new RequestType(requestTypes.size() + 1, name);
        requestTypes.add(requestType);
        return requestType;
    }

    public synchronized List<RequestType> getRequestTypes() {
        return new ArrayList<>(requestTypes);
    }
}
