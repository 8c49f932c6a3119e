// Stand-in for the host's FavouritesService.
package com.atlassian.jira.bc.favourites;

public interface FavouritesService {
}
