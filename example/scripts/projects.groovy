// Projects: update DEMO with a closure, archive and restore it, and store an entity property on it.
import com.atlassian.jira.project.type.ProjectTypeKey

def getUserByName(String name) { userManager.getUserByName(name) }

def demo = projectManager.getProjectObjByKey('DEMO')
def updated = demo.update {
    name = 'Sample project'
    projectTypeKey = ProjectTypeKey.BUSINESS
    lead = getUserByName('alice')
    description = 'Sample project description'
    url = 'http://sample.example'
    avatarId 10000
}
updated.archive()
def archived = updated.refresh().archived
updated.restore()
updated.entityProperties.setProperty('release') { version '1.2'; dates { start '2024-01-01' } }
"${updated.key}: ${updated.name} (${updated.projectTypeKey}, lead ${updated.projectLead.name}), archived then $archived, " +
        "now ${updated.refresh().archived}; release property ${updated.entityProperties.getJson('release')}"
