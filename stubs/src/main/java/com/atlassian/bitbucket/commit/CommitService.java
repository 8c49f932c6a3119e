// Stand-in for the host's CommitService: declared as a component import only.
package com.atlassian.bitbucket.commit;

public interface CommitService {
}
