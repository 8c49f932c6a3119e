// Stand-in for the host's RefRestrictionService.
package com.atlassian.bitbucket.repository.ref.restriction;

public interface RefRestrictionService {
}
