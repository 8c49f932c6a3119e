// Stand-in for the host's UserFactory: declared as a component import only.
package com.atlassian.servicedesk.api.user;

public interface UserFactory {
}
