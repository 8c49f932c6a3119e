// Comments: what admin sees on DEMO-1, a new comment on DEMO-2 updated and restricted, then deleted with audit fields.
def demo1 = issueManager.getIssueObject('DEMO-1'), demo2 = issueManager.getIssueObject('DEMO-2')
def seen = "DEMO-1: admin sees ${demo1.comments*.body} of ${demo1.commentsOverrideSecurity*.body}"
def comment = demo2.addComment('Please check the logs')
comment.update {
    body 'Logs checked: disk full'
    restrictedToGroup 'jira-administrators'
}
comment.entityProperties.setProperty('triage') { severity 'high' }
def updated = "${comment.body} (for ${comment.groupLevel}, property ${comment.entityProperties.getJson('triage')})"
comment.delete {
    auditFields {
        'reason' 'duplicate'
        'ticket' 42
    }
}
"$seen; DEMO-2 comment: $updated; deleted, comments left ${demo2.comments.size()}; audit log: ${auditingManager.records}"
