// Stand-in for the host's FavouritesManager.
package com.atlassian.jira.favourites;

public interface FavouritesManager<S> {
}
