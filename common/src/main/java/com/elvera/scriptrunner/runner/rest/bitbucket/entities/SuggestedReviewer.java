/*
 * Wraps one Bitbucket application user as a suggested reviewer, holding it in a final field that
 * only the constructor sets.
 */
package com.elvera.scriptrunner.runner.rest.bitbucket.entities;

import com.atlassian.bitbucket.user.ApplicationUser;

public class SuggestedReviewer {
    private final ApplicationUser user;

    public SuggestedReviewer(ApplicationUser user) {
        this.user = user;
    }

    public ApplicationUser getUser() {
        return user;
    }
}
