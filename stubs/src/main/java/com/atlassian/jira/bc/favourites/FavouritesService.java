// Stand-in for the host's FavouritesService: declared as a component import only.
package com.atlassian.jira.bc.favourites;

public interface FavouritesService {
}
