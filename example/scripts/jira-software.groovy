// Jira Software: DEMO-1's sprint and epic, the epic's stories, plan DEMO-2 in the epic's next sprint, flag it.
def story = issueManager.getIssueObject('DEMO-1')
def epic = story.epic
def bug = issueManager.getIssueObject('DEMO-2').update {
    setSprints { add 'Sprint 2' }
    setEpic(epic)
}
bug.flag()
"${story.key} is in ${story.sprints} under ${epic.key} '${epic.epicName}'; ${bug.key} now in ${bug.sprints}, " +
        "flagged ${bug.isFlagged()}; stories of ${epic.key}: ${epic.stories*.key}"
