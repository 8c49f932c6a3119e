// Permission schemes: let the Developers role administer DEMO through its scheme, then take it back.
import static com.atlassian.jira.permission.PermissionHolderType.PROJECT_ROLE
import static com.atlassian.jira.permission.ProjectPermissions.ADMINISTER_PROJECTS

def demo = projectManager.getProjectObjByKey('DEMO'), alice = userManager.getUserByName('alice'), scheme = demo.permissionScheme
def lines = ["$scheme: ${scheme.getPermissions(ADMINISTER_PROJECTS)}; alice administers DEMO: ${alice.canAdminister(demo)}"]
scheme.addPermission(ADMINISTER_PROJECTS, PROJECT_ROLE, 'Developers')
lines << "granted to Developers: alice administers DEMO: ${alice.canAdminister(demo)}"
scheme.removePermission(ADMINISTER_PROJECTS, PROJECT_ROLE, 'Developers')
lines << "revoked: alice administers DEMO: ${alice.canAdminister(demo)}"
lines.join('\n')
