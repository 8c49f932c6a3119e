// Projects: update DEMO with a closure, archive and restore it, and store an entity property on it.
def demo = projectManager.getProjectObjByKey('DEMO').update {
    name = 'Sample project'
    lead = userManager.getUserByName('alice')
    url = 'http://sample.example'
    avatarId 10000
}
demo.archive()
def archived = demo.refresh().archived
demo.restore()
demo.entityProperties.setProperty('release') { version '1.2' }
"$demo: ${demo.name}, lead ${demo.projectLead.name}, archived $archived then ${demo.refresh().archived}, " +
        "release ${demo.entityProperties.getJson('release')}"
