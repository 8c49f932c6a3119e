// Stand-in for the host's FavouritesManager: declared as a component import only.
package com.atlassian.jira.favourites;

public interface FavouritesManager<S> {
}
