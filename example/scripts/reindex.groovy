// Reindex: DEMO-1 and DEMO-2 reindexed; the host's index manager lists what it reindexed.
issueManager.getIssueObject('DEMO-1').reindex()
issueManager.getIssueObject('DEMO-2').reindex {}
"reindexed ${issueIndexManager.reindexed}"
