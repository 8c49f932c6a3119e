// Stand-in for the host's MutatingApplicationLinkService: declared as a component import only.
package com.atlassian.applinks.spi.link;

public interface MutatingApplicationLinkService {
}
