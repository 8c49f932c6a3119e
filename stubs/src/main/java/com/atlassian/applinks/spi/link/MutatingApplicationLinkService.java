// Stand-in for the host's MutatingApplicationLinkService: the host's application links.
package com.atlassian.applinks.spi.link;

import com.atlassian.applinks.api.ApplicationLink;

import java.util.Arrays;
import java.util.List;

public class MutatingApplicationLinkService {
    private final List<ApplicationLink> links;

    public MutatingApplicationLinkService(ApplicationLink... links) {
        this.links = Arrays.asList(links);
    }

    public List<ApplicationLink> getApplicationLinks() {
        // Fixed at construction; the host service can also add and delete links.
        return links;
    }
}
