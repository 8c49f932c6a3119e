// Stand-in for the host's CommitService.
package com.atlassian.bitbucket.commit;

public interface CommitService {
}
