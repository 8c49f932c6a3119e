// Groups: add bob to developers twice (the second add changes nothing), remove him, then delete the
// group, handing a comment restricted to it over to jira-users.
def developers = groupManager.getGroup('developers'), issue = issueManager.getIssueObject('DEMO-2')
def answers = "added ${[developers.add('bob'), developers.add('bob')]}, members ${developers.members*.name}, " +
        "removed ${[developers.remove('bob'), developers.remove('bob')]}"
commentManager.create(issue, userManager.getUserByName('alice'), 'For developers', 'developers', null, false)
developers.delete('jira-users')
"$answers; deleted, DEMO-2 comments restricted to ${commentManager.getComments(issue)*.groupLevel}"
