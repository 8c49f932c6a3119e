// Groups: add bob to developers (twice: the second add changes nothing), list, remove, then delete the group.
def developers = groupManager.getGroup('developers')
def added = [developers.add('bob'), developers.add('bob')]
def members = developers.members*.name
def removed = [developers.remove('bob'), developers.remove('bob')]
developers.delete('jira-users')
"added $added, members $members, removed $removed, developers still there: ${groupManager.getGroup('developers') != null}"
