// Stand-in for the host's UserFactory.
package com.atlassian.servicedesk.api.user;

public interface UserFactory {
}
