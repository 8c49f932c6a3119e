// Issues: update DEMO-1's story points, move it through the workflow, add a sub-task, watchers, archive and restore.
def demo1 = issueManager.getIssueObject('DEMO-1')
def points = customFieldManager.getCustomFieldObjectsByName('Story Points')[0]
def before = "${demo1.key} (${demo1.status.name}, ${demo1.getCustomFieldValue('Story Points')} points)"
demo1.update { setCustomFieldValue(points, 8d) }
demo1.transition('Start Progress')
def done = demo1.transition(21) { setCustomFieldValue(points, 5d) }
def subTask = demo1.createSubTask('Sub-task') { setCustomFieldValue(points, 1d) }
demo1.addWatcher('alice')
demo1.addWatcher(userManager.getUserByName('bob'))
demo1.removeWatcher('alice')
demo1.archive()
def archived = issueManager.getIssueObject('DEMO-1').archived
demo1.restore()
"$before -> ${done.status.name} with ${done.getCustomFieldValue(points)} points at ${demo1.url}; " +
        "sub-task ${subTask.key} (${subTask.issueType.name}) under ${subTask.parentObject.key}; watchers ${demo1.watchers*.name}; " +
        "archived then $archived, now ${issueManager.getIssueObject('DEMO-1').archived}"
