/*
 * Immutable holder for one Stash user, set at construction and exposed read-only.
 */
package com.elvera.scriptrunner.runner.rest.stash.entities;

import com.atlassian.stash.user.StashUser;

public class SuggestedReviewer
{
    private final StashUser user;

    public SuggestedReviewer(StashUser user)
    {
        this.user = user;
    }

    public StashUser getUser()
    {
        return user;
    }
}
