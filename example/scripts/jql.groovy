// JQL: which sample issues match a few queries, as admin and, for an anonymous user, overriding security.
def issues = ['DEMO-1', 'DEMO-2'].collect { issueManager.getIssueObject(it) }
def queries = ['project = DEMO AND status = Open', 'issuetype = Bug', 'assignee = alice AND summary = "First sample issue"']
def answers = queries.collect { jql -> "$jql: ${issues.findAll { it.matches(jql) }*.key}" }
jiraAuthenticationContext.loggedInUser = null
answers << "anonymous, project = DEMO: ${issues.findAll { it.matches('project = DEMO') }*.key}, " +
        "overriding security: ${issues.findAll { it.matchesOverrideSecurity('project = DEMO') }*.key}"
try {
    issues[0].matches('status in (Open, Done)')
} catch (IllegalArgumentException e) {
    answers << "refused: ${e.cause.message}"
}
answers.join('; ')
