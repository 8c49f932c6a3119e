// Users: what alice may do in DEMO, then an update of her display name, password and groups.
def alice = userManager.getUserByName('alice'), demo = projectManager.getProjectObjByKey('DEMO')
def before = "canView=${alice.canView(demo)} canAdminister=${alice.canAdminister(demo)} developer=${alice.isMemberOfRole('Developers', demo)}"
alice.update {
    password 'n3w-secret'
    displayName 'Alice Archer'
    addToGroups 'developers'
    removeFromGroups 'jira-users'
}
"$before; now ${alice.displayName}, developers=${alice.isMemberOfGroup('developers')}, jira-users=${alice.isMemberOfGroup('jira-users')}, " +
        "new password works=${crowdService.authenticate('alice', 'n3w-secret')}"
