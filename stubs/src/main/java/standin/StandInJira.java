// Stand-in for the Jira host: its services as the beans of a Spring context, with a little sample data.
package standin;

import com.atlassian.applinks.api.ApplicationLink;
import com.atlassian.applinks.spi.link.MutatingApplicationLinkService;
import com.atlassian.crowd.embedded.api.CrowdService;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.extras.api.LicenseType;
import com.atlassian.jira.license.LicenseService;
import com.atlassian.jira.bc.group.GroupService;
import com.atlassian.jira.auditing.AuditingManager;
import com.atlassian.jira.bc.issue.search.SearchService;
import com.atlassian.jira.config.SubTaskManager;
import com.atlassian.jira.entity.property.JsonEntityPropertyManager;
import com.atlassian.jira.issue.AttachmentManager;
import com.atlassian.jira.issue.CustomFieldManager;
import com.atlassian.jira.issue.IssueFactory;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.archiving.ArchivedIssueService;
import com.atlassian.jira.issue.attachment.AttachmentStore;
import com.atlassian.jira.issue.attachment.TemporaryWebAttachmentManager;
import com.atlassian.jira.issue.comments.CommentManager;
import com.atlassian.jira.issue.fields.CustomField;
import com.atlassian.jira.issue.index.IssueIndexManager;
import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jira.issue.link.IssueLinkManager;
import com.atlassian.jira.issue.link.IssueLinkTypeManager;
import com.atlassian.jira.issue.watchers.WatcherManager;
import com.atlassian.jira.jql.parser.JqlQueryParser;
import com.atlassian.jira.permission.GlobalPermissionKey;
import com.atlassian.jira.permission.PermissionGrant;
import com.atlassian.jira.permission.PermissionHolderType;
import com.atlassian.jira.permission.PermissionSchemeManager;
import com.atlassian.jira.permission.ProjectPermissions;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.security.GlobalPermissionManager;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.security.PermissionManager;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.security.plugin.ProjectPermissionKey;
import com.atlassian.jira.security.roles.ProjectRoleManager;
import com.atlassian.jira.user.UserPropertyManager;
import com.atlassian.jira.user.util.UserManager;
import com.atlassian.jira.workflow.IssueWorkflowManager;
import com.atlassian.plugin.Plugin;
import com.atlassian.plugin.PluginAccessor;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.sal.api.component.ComponentLocator;
import com.atlassian.sal.api.license.LicenseHandler;
import com.atlassian.sal.api.license.SingleProductLicenseDetailsView;
import com.atlassian.scheduler.SchedulerService;
import com.atlassian.upm.api.license.PluginLicenseEventRegistry;
import com.atlassian.upm.api.license.PluginLicenseManager;

import com.atlassian.greenhopper.service.rapid.view.RapidViewService;
import com.atlassian.greenhopper.service.sprint.Sprint;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.customfields.CustomFieldType;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.servicedesk.api.ServiceDeskService;
import com.atlassian.servicedesk.api.approval.ApprovalService;
import com.atlassian.servicedesk.api.requesttype.RequestTypeService;
import com.riadalabs.jira.plugins.insight.channel.external.api.facade.ObjectFacade;
import com.riadalabs.jira.plugins.insight.channel.external.api.facade.ObjectTypeAttributeFacade;
import com.riadalabs.jira.plugins.insight.services.model.ObjectBean;
import com.riadalabs.jira.plugins.insight.services.model.ObjectTypeAttributeBean;
import com.riadalabs.jira.plugins.insight.services.model.factory.ObjectAttributeBeanFactory;

import java.util.Arrays;
import java.util.List;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Jira builds and wires these services itself, but here each one is a Spring bean in a single
 * annotation context that start() opens. Several beans come preloaded with fixed sample users,
 * groups, a DEMO project, issues, comments, permissions, workflow actions and asset objects, so
 * callers read back that seeded state rather than anything configured on a running instance. A
 * bean that takes other beans as parameters is built after them, which is why the sample issues
 * already exist when fields, comments and approvals are attached to them.
 */
@Configuration
public class StandInJira {
    public static final String PLUGIN_KEY = "com.elvera.scriptrunner";

    public static AnnotationConfigApplicationContext start() {
        AnnotationConfigApplicationContext jira = new AnnotationConfigApplicationContext(StandInJira.class);
        ComponentLocator.setComponentLocator(jira);
        return jira;
    }

    @Bean
    public EventPublisher eventPublisher() {
        return new EventPublisher();
    }

    @Bean
    public PluginAccessor pluginAccessor() {
        PluginAccessor pluginAccessor = new PluginAccessor();
        // The plugin list is fixed here: this plugin and the three optional ones are always
        // present and enabled at the same version, whereas Jira's plugin accessor reports the apps
        // actually installed on the instance.
        pluginAccessor.install(new Plugin(PLUGIN_KEY, "1.0.0"), true);
        for (String optional : new String[] {"com.atlassian.servicedesk", "com.pyxis.greenhopper.jira", "com.riadalabs.jira.plugins.insight"}) {
            pluginAccessor.install(new Plugin(optional, "1.0.0"), true);
        }
        return pluginAccessor;
    }

    @Bean
    public RequestTypeService requestTypeService() {
        RequestTypeService requestTypeService = new RequestTypeService();
        requestTypeService.createRequestType("Get IT help");
        requestTypeService.createRequestType("Request new hardware");
        return requestTypeService;
    }

    @Bean
    public ServiceDeskService serviceDeskService() {
        ServiceDeskService serviceDeskService = new ServiceDeskService();
        serviceDeskService.createOrganization("Acme");
        serviceDeskService.createOrganization("Globex");
        return serviceDeskService;
    }

    /**
     * Service Desk's fields. DEMO-2 is a request that came in by email: "Get IT help" for Acme, bob
     * taking part, its approval awaiting admin or alice.
     */
    @Bean
    public ApprovalService approvalService(CustomFieldManager customFieldManager, IssueManager issueManager, UserManager userManager,
                                           RequestTypeService requestTypeService, ServiceDeskService serviceDeskService,
                                           JsonEntityPropertyManager jsonEntityPropertyManager) {
        MutableIssue request = issueManager.getIssueObject("DEMO-2");
        request.setCustomFieldValue(customFieldManager.createCustomField("Customer Request Type",
                new CustomFieldType("com.atlassian.servicedesk:vp-origin")), requestTypeService.getRequestTypes().get(0));
        request.setCustomFieldValue(customFieldManager.createCustomField("Organizations",
                new CustomFieldType("com.atlassian.servicedesk:sd-customer-organizations")), serviceDeskService.getOrganizations().subList(0, 1));
        request.setCustomFieldValue(customFieldManager.createCustomField("Request participants",
                new CustomFieldType("com.atlassian.servicedesk:sd-request-participants")), Arrays.asList(userManager.getUserByName("bob")));
        issueManager.updateIssue(userManager.getUserByName("admin"), request);
        jsonEntityPropertyManager.put("IssueProperty", request.getId(), "request.channel.type", "{\"value\":\"email\"}");
        ApprovalService approvalService = new ApprovalService();
        approvalService.createApproval(request, "Manager approval", userManager.getUserByName("admin"), userManager.getUserByName("alice"));
        return approvalService;
    }

    /**
     * Jira Software's fields and two sprints. DEMO-3 is the epic "Checkout"; DEMO-1, in Sprint 1, is
     * one of its stories.
     */
    @Bean
    public RapidViewService rapidViewService(CustomFieldManager customFieldManager, IssueManager issueManager, ProjectManager projectManager,
                                             UserManager userManager) {
        RapidViewService rapidViewService = new RapidViewService();
        Sprint sprint = rapidViewService.createSprint("Sprint 1");
        rapidViewService.createSprint("Sprint 2");
        ApplicationUser admin = userManager.getUserByName("admin");
        MutableIssue epic = new MutableIssue();
        epic.setProjectObject(projectManager.getProjectObjByKey("DEMO"));
        epic.setSummary("Checkout epic");
        epic.setIssueType(new IssueType("Epic"));
        epic.setCustomFieldValue(customFieldManager.createCustomField("Epic Name",
                new CustomFieldType("com.pyxis.greenhopper.jira:gh-epic-label")), "Checkout");
        Issue created = issueManager.createIssueObject(admin, epic);
        MutableIssue story = issueManager.getIssueObject("DEMO-1");
        story.setCustomFieldValue(customFieldManager.createCustomField("Sprint",
                new CustomFieldType("com.pyxis.greenhopper.jira:gh-sprint")), Arrays.asList(sprint));
        story.setCustomFieldValue(customFieldManager.createCustomField("Epic Link",
                new CustomFieldType("com.pyxis.greenhopper.jira:gh-epic-link")), created);
        issueManager.updateIssue(admin, story);
        customFieldManager.createCustomField("Flagged", new CustomFieldType("com.atlassian.jira.plugin.system.customfieldtypes:multicheckboxes"));
        return rapidViewService;
    }

    @Bean
    public ObjectFacade objectFacade() {
        return new ObjectFacade();
    }

    @Bean
    public ObjectAttributeBeanFactory objectAttributeBeanFactory(ObjectFacade objectFacade) {
        return new ObjectAttributeBeanFactory(objectFacade);
    }

    /** The IT assets schema: laptops IT-1 and IT-2 (object type 1; IT-2 has no Encrypted value) in offices IT-3 and IT-4 (type 2). */
    @Bean
    public ObjectTypeAttributeFacade objectTypeAttributeFacade(ObjectFacade objectFacade, ObjectAttributeBeanFactory factory) {
        ObjectTypeAttributeFacade attributes = new ObjectTypeAttributeFacade();
        String[][] types = {{"Name", "TEXT"}, {"RAM", "INTEGER"}, {"Price", "DOUBLE"}, {"Purchased", "DATE"}, {"Encrypted", "BOOLEAN"},
                {"Tags", "TEXT"}, {"Office", "REFERENCED_OBJECT"}, {"Status", "STATUS"}};
        for (int i = 0; i < types.length; i++) {
            attributes.storeObjectTypeAttributeBean(new ObjectTypeAttributeBean(i + 1, 1, types[i][0], ObjectTypeAttributeBean.Type.valueOf(types[i][1])));
        }
        attributes.storeObjectTypeAttributeBean(new ObjectTypeAttributeBean(9, 2, "Name", ObjectTypeAttributeBean.Type.TEXT));
        String[][] objects = {{"3", "2", "Berlin office"}, {"4", "2", "Lisbon office"},
                {"1", "1", "MacBook 14", "16", "2199.5", "2023-03-01", "true", "dev,mobile", "IT-3", "In use"},
                {"2", "1", "ThinkPad X1", "32", "1899", "2022-09-15", "", "dev", "IT-4", "Retired"}};
        for (String[] values : objects) {
            ObjectBean object = objectFacade.storeObjectBean(new ObjectBean(Integer.valueOf(values[0]), "IT-" + values[0], values[2],
                    Integer.parseInt(values[1])));
            List<ObjectTypeAttributeBean> defined = attributes.findObjectTypeAttributeBeans(object.getObjectTypeId());
            for (int i = 0; i < defined.size(); i++) {
                if (!values[i + 2].isEmpty()) {
                    objectFacade.storeObjectAttributeBean(factory.createObjectAttributeBeanForObject(object, defined.get(i), values[i + 2].split(",")));
                }
            }
        }
        return attributes;
    }

    @Bean
    public PluginLicenseManager pluginLicenseManager() {
        return new PluginLicenseManager(PLUGIN_KEY);
    }

    @Bean
    public PluginLicenseEventRegistry pluginLicenseEventRegistry() {
        return new PluginLicenseEventRegistry();
    }

    @Bean
    public SchedulerService schedulerService() {
        return new SchedulerService();
    }

    @Bean
    public ApplicationProperties applicationProperties() {
        // The application name and version are fixed strings here, whereas Jira's application
        // properties report the running instance.
        return new ApplicationProperties("jira", "9.12.0");
    }

    @Bean
    public LicenseService licenseService() {
        // The license type is always COMMERCIAL here, whereas Jira's license service reads it from
        // the installed license.
        return new LicenseService(() -> LicenseType.COMMERCIAL);
    }

    @Bean
    public JiraAuthenticationContext jiraAuthenticationContext(UserManager userManager) {
        JiraAuthenticationContext context = new JiraAuthenticationContext();
        // The logged-in user is fixed to admin for the whole context and every thread, whereas
        // Jira's authentication context reports the user of the current request.
        context.setLoggedInUser(userManager.getUserByName("admin"));
        return context;
    }

    @Bean
    public LicenseHandler licenseHandler() {
        LicenseHandler licenseHandler = new LicenseHandler();
        // A commercial license view is registered for jira up front, whereas Jira's license
        // handler reports the licenses actually installed.
        licenseHandler.setProductLicenseDetails("jira", new SingleProductLicenseDetailsView("COMMERCIAL"));
        return licenseHandler;
    }

    @Bean
    public UserManager userManager() {
        UserManager userManager = new UserManager();
        userManager.createUser("admin", "Administrator");
        userManager.createUser("alice", "Alice Adams");
        userManager.createUser("bob", "Bob Brown");
        return userManager;
    }

    @Bean
    public CrowdService crowdService() {
        return new CrowdService();
    }

    @Bean
    public UserPropertyManager userPropertyManager() {
        return new UserPropertyManager();
    }

    @Bean
    public GroupManager groupManager(UserManager userManager) {
        GroupManager groupManager = new GroupManager(userManager);
        groupManager.addUserToGroup(userManager.getUserByName("admin"), groupManager.createGroup("jira-administrators"));
        for (String name : new String[] {"admin", "alice", "bob"}) {
            groupManager.addUserToGroup(userManager.getUserByName(name), groupManager.createGroup("jira-users"));
        }
        groupManager.createGroup("developers");
        return groupManager;
    }

    @Bean
    public GroupService groupService(GroupManager groupManager, CommentManager commentManager) {
        return new GroupService(groupManager, commentManager);
    }

    @Bean
    public GlobalPermissionManager globalPermissionManager(GroupManager groupManager) {
        GlobalPermissionManager globalPermissionManager = new GlobalPermissionManager(groupManager);
        globalPermissionManager.addPermission(GlobalPermissionKey.ADMINISTER, "jira-administrators");
        globalPermissionManager.addPermission(GlobalPermissionKey.SYSTEM_ADMIN, "jira-administrators");
        return globalPermissionManager;
    }

    @Bean
    public ProjectManager projectManager(UserManager userManager) {
        ProjectManager projectManager = new ProjectManager();
        projectManager.createProject("DEMO", "Demo project", userManager.getUserByName("admin"));
        return projectManager;
    }

    @Bean
    public ProjectRoleManager projectRoleManager(ProjectManager projectManager, UserManager userManager) {
        ProjectRoleManager projectRoleManager = new ProjectRoleManager();
        Project demo = projectManager.getProjectObjByKey("DEMO");
        projectRoleManager.addActor(projectRoleManager.createRole("Administrators"), demo, userManager.getUserByName("admin"));
        projectRoleManager.addActor(projectRoleManager.createRole("Developers"), demo, userManager.getUserByName("alice"));
        return projectRoleManager;
    }

    /** The default scheme: jira-users browse and work on issues, project administrators administer. */
    @Bean
    public PermissionSchemeManager permissionSchemeManager() {
        PermissionSchemeManager schemeManager = new PermissionSchemeManager();
        for (ProjectPermissionKey key : new ProjectPermissionKey[] {ProjectPermissions.BROWSE_PROJECTS,
                ProjectPermissions.CREATE_ISSUES, ProjectPermissions.EDIT_ISSUES, ProjectPermissions.TRANSITION_ISSUES,
                ProjectPermissions.VIEW_VOTERS_AND_WATCHERS, ProjectPermissions.ADD_COMMENTS, ProjectPermissions.LINK_ISSUES,
                ProjectPermissions.CREATE_ATTACHMENTS}) {
            schemeManager.createSchemeEntry(schemeManager.getDefaultScheme(), new PermissionGrant(key, PermissionHolderType.GROUP, "jira-users"));
        }
        for (ProjectPermissionKey key : new ProjectPermissionKey[] {ProjectPermissions.ADMINISTER_PROJECTS, ProjectPermissions.DELETE_ISSUES,
                ProjectPermissions.MANAGE_WATCHERS, ProjectPermissions.EDIT_ALL_COMMENTS, ProjectPermissions.DELETE_ALL_COMMENTS,
                ProjectPermissions.DELETE_ALL_ATTACHMENTS}) {
            schemeManager.createSchemeEntry(schemeManager.getDefaultScheme(), new PermissionGrant(key, PermissionHolderType.PROJECT_ROLE, "Administrators"));
        }
        return schemeManager;
    }

    @Bean
    public PermissionManager permissionManager(PermissionSchemeManager schemeManager, GroupManager groupManager,
                                               ProjectRoleManager projectRoleManager) {
        return new PermissionManager(schemeManager, groupManager, projectRoleManager);
    }

    @Bean
    public CustomFieldManager customFieldManager() {
        CustomFieldManager customFieldManager = new CustomFieldManager();
        customFieldManager.createCustomField("Story Points");
        return customFieldManager;
    }

    /** DEMO-1, a task for alice, and DEMO-2, a bug for bob, with their story points. */
    @Bean
    public IssueManager issueManager(ProjectManager projectManager, UserManager userManager, CustomFieldManager customFieldManager) {
        IssueManager issueManager = new IssueManager();
        CustomField storyPoints = customFieldManager.getCustomFieldObjectsByName("Story Points").iterator().next();
        String[][] samples = {{"First sample issue", "Task", "alice", "3"}, {"Second sample issue", "Bug", "bob", "5"}};
        for (String[] sample : samples) {
            MutableIssue issue = new MutableIssue();
            issue.setProjectObject(projectManager.getProjectObjByKey("DEMO"));
            issue.setSummary(sample[0]);
            issue.setIssueType(new IssueType(sample[1]));
            issue.setAssignee(userManager.getUserByName(sample[2]));
            issue.setCustomFieldValue(storyPoints, Double.valueOf(sample[3]));
            issueManager.createIssueObject(userManager.getUserByName("admin"), issue);
        }
        return issueManager;
    }

    @Bean
    public IssueFactory issueFactory() {
        return new IssueFactory();
    }

    @Bean
    public IssueWorkflowManager issueWorkflowManager(IssueManager issueManager) {
        IssueWorkflowManager issueWorkflowManager = new IssueWorkflowManager(issueManager);
        issueWorkflowManager.addAction(11, "Start Progress", "Open", "In Progress");
        issueWorkflowManager.addAction(21, "Done", "In Progress", "Done");
        issueWorkflowManager.addAction(31, "Reopen", "Done", "Open");
        return issueWorkflowManager;
    }

    @Bean
    public SubTaskManager subTaskManager() {
        return new SubTaskManager(new IssueType("Sub-task"));
    }

    @Bean
    public WatcherManager watcherManager() {
        return new WatcherManager();
    }

    @Bean
    public ArchivedIssueService archivedIssueService(IssueManager issueManager) {
        return new ArchivedIssueService(issueManager);
    }

    /** Two comments on DEMO-1 by alice: one for everyone, one for the Developers role only. */
    @Bean
    public CommentManager commentManager(GroupManager groupManager, ProjectRoleManager projectRoleManager, IssueManager issueManager,
                                         UserManager userManager) {
        CommentManager commentManager = new CommentManager(groupManager, projectRoleManager);
        commentManager.create(issueManager.getIssueObject("DEMO-1"), userManager.getUserByName("alice"), "Looks good", null, null, false);
        commentManager.create(issueManager.getIssueObject("DEMO-1"), userManager.getUserByName("alice"), "Developers only: needs a fix",
                null, projectRoleManager.getProjectRole("Developers").getId(), false);
        return commentManager;
    }

    @Bean
    public AuditingManager auditingManager() {
        return new AuditingManager();
    }

    @Bean
    public IssueLinkTypeManager issueLinkTypeManager() {
        IssueLinkTypeManager issueLinkTypeManager = new IssueLinkTypeManager();
        issueLinkTypeManager.createIssueLinkType("Blocks", "blocks", "is blocked by");
        issueLinkTypeManager.createIssueLinkType("Relates", "relates to", "relates to");
        return issueLinkTypeManager;
    }

    @Bean
    public IssueLinkManager issueLinkManager() {
        return new IssueLinkManager();
    }

    @Bean
    public AttachmentStore attachmentStore() {
        return new AttachmentStore();
    }

    @Bean
    public AttachmentManager attachmentManager(AttachmentStore attachmentStore) {
        return new AttachmentManager(attachmentStore);
    }

    @Bean
    public TemporaryWebAttachmentManager temporaryWebAttachmentManager(AttachmentStore attachmentStore) {
        return new TemporaryWebAttachmentManager(attachmentStore);
    }

    @Bean
    public JqlQueryParser jqlQueryParser() {
        return new JqlQueryParser();
    }

    @Bean
    public SearchService searchService(IssueManager issueManager, PermissionManager permissionManager) {
        return new SearchService(issueManager, permissionManager);
    }

    @Bean
    public IssueIndexManager issueIndexManager() {
        return new IssueIndexManager();
    }

    @Bean
    public JsonEntityPropertyManager jsonEntityPropertyManager() {
        return new JsonEntityPropertyManager();
    }

    @Bean
    public LinkedApplication linkedApplication() throws Exception {
        return new LinkedApplication();
    }

    @Bean
    public MutatingApplicationLinkService applicationLinkService(LinkedApplication linkedApplication) {
        return new MutatingApplicationLinkService(new ApplicationLink("Linked application", linkedApplication.url(), "Bearer sample-link-token"));
    }
}
