/*
 * Declares, through annotated fields alone, the Jira and Atlassian platform services that this
 * plugin takes from the host application. Each field carries Atlassian Spring Scanner's
 * @ComponentImport. The scanner reads this annotation when the plugin is built and records an OSGi
 * service import for the field's interface type. Nothing in the class reads or writes these
 * fields, and the class has no constructor or methods. What matters is the type of each annotated
 * field. Two imports give an explicit bean name, and every other one relies on the scanner's
 * default.
 */
package com.elvera.scriptrunner.jira;

import com.atlassian.event.api.EventPublisher;
import com.atlassian.jira.application.ApplicationRoleManager;
import com.atlassian.jira.auditing.AuditingManager;
import com.atlassian.jira.avatar.AvatarService;
import com.atlassian.jira.bc.config.ConstantsService;
import com.atlassian.jira.bc.favourites.FavouritesService;
import com.atlassian.jira.bc.filter.SearchRequestService;
import com.atlassian.jira.bc.group.GroupService;
import com.atlassian.jira.bc.issue.IssueService;
import com.atlassian.jira.bc.issue.attachment.AttachmentService;
import com.atlassian.jira.bc.issue.comment.CommentService;
import com.atlassian.jira.bc.issue.comment.property.CommentPropertyService;
import com.atlassian.jira.bc.issue.link.IssueLinkService;
import com.atlassian.jira.bc.issue.properties.IssuePropertyService;
import com.atlassian.jira.bc.issue.search.SearchService;
import com.atlassian.jira.bc.issue.watcher.WatcherService;
import com.atlassian.jira.bc.issue.worklog.WorklogService;
import com.atlassian.jira.bc.portal.PortalPageService;
import com.atlassian.jira.bc.project.ProjectService;
import com.atlassian.jira.bc.project.component.ProjectComponentManager;
import com.atlassian.jira.bc.project.component.ProjectComponentService;
import com.atlassian.jira.bc.project.property.ProjectPropertyService;
import com.atlassian.jira.bc.project.version.VersionService;
import com.atlassian.jira.bc.projectroles.ProjectRoleService;
import com.atlassian.jira.bc.user.UserPropertyService;
import com.atlassian.jira.bc.user.UserService;
import com.atlassian.jira.bc.user.search.UserSearchService;
import com.atlassian.jira.bc.workflow.WorkflowSchemeService;
import com.atlassian.jira.cluster.ClusterManager;
import com.atlassian.jira.cluster.ClusterMessagingService;
import com.atlassian.jira.config.ConstantsManager;
import com.atlassian.jira.config.IssueTypeManager;
import com.atlassian.jira.config.PriorityManager;
import com.atlassian.jira.config.ResolutionManager;
import com.atlassian.jira.config.StatusCategoryManager;
import com.atlassian.jira.config.StatusManager;
import com.atlassian.jira.config.SubTaskManager;
import com.atlassian.jira.config.managedconfiguration.ManagedConfigurationItemService;
import com.atlassian.jira.config.properties.ApplicationProperties;
import com.atlassian.jira.config.properties.JiraProperties;
import com.atlassian.jira.config.util.JiraHome;
import com.atlassian.jira.datetime.DateTimeFormatter;
import com.atlassian.jira.datetime.DateTimeFormatterFactory;
import com.atlassian.jira.entity.property.JsonEntityPropertyManager;
import com.atlassian.jira.event.issue.IssueEventBundleFactory;
import com.atlassian.jira.event.issue.IssueEventManager;
import com.atlassian.jira.event.type.EventTypeManager;
import com.atlassian.jira.favourites.FavouritesManager;
import com.atlassian.jira.issue.AttachmentManager;
import com.atlassian.jira.issue.AttachmentValidator;
import com.atlassian.jira.issue.CustomFieldManager;
import com.atlassian.jira.issue.IssueFactory;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.RendererManager;
import com.atlassian.jira.issue.archiving.ArchivedIssueService;
import com.atlassian.jira.issue.attachment.AttachmentStore;
import com.atlassian.jira.issue.attachment.TemporaryWebAttachmentManager;
import com.atlassian.jira.issue.changehistory.ChangeHistoryManager;
import com.atlassian.jira.issue.comments.CommentManager;
import com.atlassian.jira.issue.customfields.converters.DoubleConverter;
import com.atlassian.jira.issue.customfields.converters.MultiGroupConverter;
import com.atlassian.jira.issue.customfields.converters.UserConverter;
import com.atlassian.jira.issue.customfields.manager.GenericConfigManager;
import com.atlassian.jira.issue.customfields.manager.OptionsManager;
import com.atlassian.jira.issue.customfields.persistence.CustomFieldValuePersister;
import com.atlassian.jira.issue.customfields.searchers.transformer.CustomFieldInputHelper;
import com.atlassian.jira.issue.fields.FieldManager;
import com.atlassian.jira.issue.fields.TextFieldCharacterLengthValidator;
import com.atlassian.jira.issue.fields.config.manager.FieldConfigManager;
import com.atlassian.jira.issue.fields.config.manager.FieldConfigSchemeManager;
import com.atlassian.jira.issue.fields.config.manager.IssueTypeSchemeManager;
import com.atlassian.jira.issue.fields.config.manager.PrioritySchemeManager;
import com.atlassian.jira.issue.fields.layout.field.FieldLayoutManager;
import com.atlassian.jira.issue.fields.rest.json.beans.JiraBaseUrls;
import com.atlassian.jira.issue.fields.screen.FieldScreenFactory;
import com.atlassian.jira.issue.fields.screen.FieldScreenManager;
import com.atlassian.jira.issue.fields.screen.FieldScreenRendererFactory;
import com.atlassian.jira.issue.fields.screen.FieldScreenSchemeManager;
import com.atlassian.jira.issue.fields.screen.issuetype.IssueTypeScreenSchemeManager;
import com.atlassian.jira.issue.index.IssueIndexManager;
import com.atlassian.jira.issue.label.LabelManager;
import com.atlassian.jira.issue.link.IssueLinkManager;
import com.atlassian.jira.issue.link.IssueLinkTypeManager;
import com.atlassian.jira.issue.link.RemoteIssueLinkManager;
import com.atlassian.jira.issue.search.SearchProviderFactory;
import com.atlassian.jira.issue.search.SearchRequestManager;
import com.atlassian.jira.issue.search.managers.SearchHandlerManager;
import com.atlassian.jira.issue.search.parameters.lucene.PermissionsFilterGenerator;
import com.atlassian.jira.issue.search.util.SearchSortUtil;
import com.atlassian.jira.issue.security.IssueSecurityLevelManager;
import com.atlassian.jira.issue.security.IssueSecuritySchemeManager;
import com.atlassian.jira.issue.watchers.WatcherManager;
import com.atlassian.jira.issue.worklog.WorklogManager;
import com.atlassian.jira.jql.operand.JqlOperandResolver;
import com.atlassian.jira.jql.parser.JqlQueryParser;
import com.atlassian.jira.jql.resolver.UserResolver;
import com.atlassian.jira.jql.util.JqlDateSupport;
import com.atlassian.jira.jql.util.JqlIssueKeySupport;
import com.atlassian.jira.jql.util.JqlIssueSupport;
import com.atlassian.jira.jql.util.JqlStringSupport;
import com.atlassian.jira.mail.CssInliner;
import com.atlassian.jira.notification.NotificationSchemeManager;
import com.atlassian.jira.ofbiz.OfBizDelegator;
import com.atlassian.jira.permission.PermissionSchemeManager;
import com.atlassian.jira.permission.management.ManagedPermissionSchemeHelper;
import com.atlassian.jira.portal.PortalPageManager;
import com.atlassian.jira.portal.PortletConfigurationManager;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.project.archiving.ArchivedProjectService;
import com.atlassian.jira.project.archiving.ArchivingLicenseCheck;
import com.atlassian.jira.project.template.ProjectTemplateManager;
import com.atlassian.jira.project.type.ProjectTypeManager;
import com.atlassian.jira.project.version.VersionManager;
import com.atlassian.jira.security.GlobalPermissionManager;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.security.PermissionManager;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.security.roles.ProjectRoleManager;
import com.atlassian.jira.security.websudo.InternalWebSudoManager;
import com.atlassian.jira.security.xsrf.XsrfTokenGenerator;
import com.atlassian.jira.service.ServiceManager;
import com.atlassian.jira.sharing.ShareManager;
import com.atlassian.jira.template.VelocityTemplatingEngine;
import com.atlassian.jira.timezone.TimeZoneManager;
import com.atlassian.jira.timezone.TimeZoneService;
import com.atlassian.jira.user.UserIssueHistoryManager;
import com.atlassian.jira.user.UserProjectHistoryManager;
import com.atlassian.jira.user.UserPropertyManager;
import com.atlassian.jira.user.preferences.UserPreferencesManager;
import com.atlassian.jira.user.util.UserManager;
import com.atlassian.jira.user.util.UserUtil;
import com.atlassian.jira.util.BuildUtilsInfo;
import com.atlassian.jira.util.DateFieldFormat;
import com.atlassian.jira.util.EmailFormatter;
import com.atlassian.jira.util.I18nHelper;
import com.atlassian.jira.util.thread.JiraThreadLocalUtil;
import com.atlassian.jira.util.velocity.VelocityRequestContextFactory;
import com.atlassian.jira.web.FieldVisibilityManager;
import com.atlassian.jira.web.action.admin.translation.TranslationManager;
import com.atlassian.jira.web.action.issue.IssueCreationHelperBean;
import com.atlassian.jira.web.action.util.CalendarLanguageUtil;
import com.atlassian.jira.workflow.IssueWorkflowManager;
import com.atlassian.jira.workflow.WorkflowManager;
import com.atlassian.jira.workflow.WorkflowSchemeManager;
import com.atlassian.mail.queue.MailQueue;
import com.atlassian.mail.server.MailServerManager;
import com.atlassian.plugin.ModuleDescriptorFactory;
import com.atlassian.plugin.module.ModuleFactory;
import com.atlassian.plugin.spring.scanner.annotation.imports.ComponentImport;
import com.atlassian.plugin.web.api.DynamicWebInterfaceManager;
import com.atlassian.velocity.VelocityManager;

/**
 * The class has no component annotation of its own and defines no behaviour. It serves only as a
 * place for the scanner to find import declarations. Classes that need one of these services
 * receive it by injecting the same interface type, not by reading these fields.
 */
public class JiraComponentImports {

    /**
     * With no annotation value, the interface type alone decides which host service is bound.
     * Deleting a field drops its import. If nothing else declares the import, any injection point
     * in the plugin that asks for that type will fail to resolve when the plugin starts.
     */
    @ComponentImport
    private IssueManager issueManager;

    /**
     * The annotation value sets the bean name this import gets in the plugin context, here the
     * fully qualified interface name. Anything that looks this bean up by name must use exactly
     * this string.
     */
    @ComponentImport("com.atlassian.jira.config.properties.ApplicationProperties")
    private ApplicationProperties applicationProperties;

    /**
     * Each attachment-related interface has its own field, because the scanner imports by exact
     * type. Importing the manager does not make the store, service, validator or temporary upload
     * manager available; those are declared separately further down.
     */
    @ComponentImport
    private AttachmentManager attachmentManager;

    @ComponentImport
    private AvatarService avatarService;

    /**
     * BeanFactory is a nested interface of I18nHelper, so the I18nHelper import line covers its
     * name. The service imported here is the nested type, which is separate from the I18nHelper
     * import a few fields below.
     */
    @ComponentImport
    private I18nHelper.BeanFactory beanFactory;

    @ComponentImport
    private BuildUtilsInfo buildUtilsInfo;

    @ComponentImport
    private CalendarLanguageUtil calendarLanguageUtil;

    @ComponentImport
    private ChangeHistoryManager changeHistoryManager;

    @ComponentImport
    private ClusterMessagingService clusterMessagingService;

    @ComponentImport
    private CommentManager commentManager;

    @ComponentImport
    private CommentPropertyService commentPropertyService;

    @ComponentImport
    private CommentService commentService;

    /**
     * The constants manager and the constants service declared much later are different
     * interfaces. Each one is importable only through its own field.
     */
    @ComponentImport
    private ConstantsManager constantsManager;


    /**
     * The helper and its bean factory above are distinct types. Code that injects either one
     * depends on that type's own declaration.
     */
    @ComponentImport
    private I18nHelper i18nHelper;

    @ComponentImport
    private CustomFieldInputHelper customFieldInputHelper;

    @ComponentImport
    private CustomFieldManager customFieldManager;

    @ComponentImport
    private CustomFieldValuePersister customFieldValuePersister;

    @ComponentImport
    private DateFieldFormat dateFieldFormat;

    @ComponentImport
    private DateTimeFormatter dateTimeFormatter;

    /**
     * The formatter above and this factory are separate interfaces, so the plugin can inject
     * either one. Removing one of the two lines leaves only the other type resolvable.
     */
    @ComponentImport
    private DateTimeFormatterFactory dateTimeFormatterFactory;

    /**
     * The converters for doubles, groups, users, strings and projects are each imported by their
     * own interface. The string and project converters further down name their types in full
     * instead of using an import line.
     */
    @ComponentImport
    private DoubleConverter doubleConverter;

    @ComponentImport
    private EmailFormatter emailFormatter;

    @ComponentImport
    private EventTypeManager eventTypeManager;

    @ComponentImport
    private FieldConfigSchemeManager fieldConfigSchemeManager;

    @ComponentImport
    private FieldLayoutManager fieldLayoutManager;

    @ComponentImport
    private FieldManager fieldManager;

    @ComponentImport
    private FieldScreenManager fieldScreenManager;

    @ComponentImport
    private FieldVisibilityManager fieldVisibilityManager;

    @ComponentImport
    private GenericConfigManager genericConfigManager;

    @ComponentImport
    private GlobalPermissionManager globalPermissionManager;

    @ComponentImport
    private GroupManager groupManager;

    @ComponentImport
    private IssueFactory issueFactory;

    @ComponentImport
    private IssueIndexManager issueIndexManager;

    @ComponentImport
    private IssueLinkManager issueLinkManager;

    @ComponentImport
    private IssueLinkTypeManager issueLinkTypeManager;

    @ComponentImport
    private IssuePropertyService issuePropertyService;

    @ComponentImport
    private IssueSecurityLevelManager issueSecurityLevelManager;

    @ComponentImport
    private IssueSecuritySchemeManager issueSecuritySchemeManager;

    @ComponentImport
    private IssueService issueService;

    @ComponentImport
    private IssueTypeManager issueTypeManager;

    @ComponentImport
    private IssueTypeSchemeManager issueTypeSchemeManager;

    @ComponentImport
    private IssueTypeScreenSchemeManager issueTypeScreenSchemeManager;

    @ComponentImport
    private JiraAuthenticationContext jiraAuthenticationContext;

    /**
     * ApplicationProperties near the top has an explicit bean name, but this field gives none.
     * Only the scanner's default naming applies to this import.
     */
    @ComponentImport
    private JiraProperties jiraProperties;

    @ComponentImport
    private JqlDateSupport jqlDateSupport;

    /**
     * The JQL support types, the operand resolver and the query parser are each imported as a
     * separate field. Importing the parser does not bring in any of the support types, and the
     * reverse is also true.
     */
    @ComponentImport
    private JqlIssueKeySupport jqlIssueKeySupport;

    @ComponentImport
    private JqlIssueSupport jqlIssueSupport;

    @ComponentImport
    private JqlOperandResolver jqlOperandResolver;

    @ComponentImport
    private JqlQueryParser jqlQueryParser;

    @ComponentImport
    private LabelManager labelManager;

    @ComponentImport
    private ManagedConfigurationItemService managedConfigurationItemService;

    /**
     * This type and the module factory below come from the plugin framework package, not from
     * Jira's own packages, as their import lines show. The scanner still treats them like the rest
     * and imports them by interface type.
     */
    @ComponentImport
    private ModuleDescriptorFactory moduleDescriptorFactory;

    @ComponentImport
    private ModuleFactory moduleFactory;

    @ComponentImport
    private MultiGroupConverter multiGroupConverter;

    @ComponentImport
    private NotificationSchemeManager notificationSchemeManager;

    @ComponentImport
    private OptionsManager optionsManager;

    @ComponentImport
    private PermissionManager permissionManager;

    @ComponentImport
    private PermissionSchemeManager permissionSchemeManager;

    @ComponentImport
    private PermissionsFilterGenerator permissionsFilterGenerator;

    @ComponentImport
    private PortalPageManager portalPageManager;

    /**
     * The portal page service and the portal page manager above are different interfaces and are
     * imported one by one. The same holds for the other manager and service pairs in this class,
     * such as project roles, users, comments, worklogs and watchers.
     */
    @ComponentImport
    private PortalPageService portalPageService;

    @ComponentImport
    private PortletConfigurationManager portletConfigurationManager;

    @ComponentImport
    private ProjectComponentManager projectComponentManager;

    @ComponentImport
    private ProjectManager projectManager;

    @ComponentImport
    private ProjectRoleManager projectRoleManager;

    @ComponentImport
    private ProjectRoleService projectRoleService;

    @ComponentImport
    private ProjectService projectService;

    @ComponentImport
    private ProjectComponentService projectComponentService;

    @ComponentImport
    private RemoteIssueLinkManager remoteIssueLinkManager;

    @ComponentImport
    private RendererManager rendererManager;

    @ComponentImport
    private SearchHandlerManager searchHandlerManager;

    /**
     * The type is written fully qualified and has no import line. The service imported is still
     * chosen only by this interface type.
     */
    @ComponentImport
    private com.atlassian.jira.issue.search.SearchProvider searchProvider;

    /**
     * The factory and the search provider above are imported independently. Declaring one does not
     * supply the other to code that injects it.
     */
    @ComponentImport
    private SearchProviderFactory searchProviderFactory;

    @ComponentImport
    private SearchRequestManager searchRequestManager;

    @ComponentImport
    private SearchRequestService searchRequestService;

    @ComponentImport
    private SearchService searchService;

    @ComponentImport
    private SearchSortUtil searchSortUtil;

    @ComponentImport
    private ShareManager shareManager;

    /**
     * This type is written fully qualified, like the search provider above. To use the short name,
     * an import line for it must be added to the list at the top, or the file will not compile.
     */
    @ComponentImport
    private com.atlassian.jira.issue.customfields.converters.StringConverter stringConverter;


    @ComponentImport
    private TextFieldCharacterLengthValidator textFieldCharacterLengthValidator;

    @ComponentImport
    private TimeZoneManager timeZoneManager;

    /**
     * Removing the user converter import would not affect the user manager or user resolver
     * imports. Each of these is a separate type with its own declaration.
     */
    @ComponentImport
    private UserConverter userConverter;

    /**
     * This import is registered under the explicit bean name "userManager". Renaming the value
     * changes the name that by-name lookups must use.
     */
    @ComponentImport("userManager")
    private UserManager userManager;

    /**
     * The user property manager and the user property service near the end of the class are
     * separate interfaces. Code injecting one cannot receive the other through this field.
     */
    @ComponentImport
    private UserPropertyManager userPropertyManager;

    @ComponentImport
    private UserResolver userResolver;

    @ComponentImport
    private UserSearchService userSearchService;

    @ComponentImport
    private UserService userService;

    @ComponentImport
    private UserUtil userUtil;

    /**
     * The Velocity manager, the request context factory and the templating engine are three
     * separate imports. Each one must stay declared for code that injects that exact type.
     */
    @ComponentImport
    private VelocityManager velocityManager;

    @ComponentImport
    private VelocityRequestContextFactory velocityRequestContextFactory;

    @ComponentImport
    private VelocityTemplatingEngine velocityTemplatingEngine;

    @ComponentImport
    private VersionManager versionManager;

    @ComponentImport
    private WatcherManager watcherManager;

    @ComponentImport
    private WorkflowManager workflowManager;

    @ComponentImport
    private WorkflowSchemeManager workflowSchemeManager;

    @ComponentImport
    private WorklogManager worklogManager;
    
    @ComponentImport
    private WorklogService worklogService;
    
    /**
     * This publisher comes from the event API package, not from Jira's own packages, as its import
     * line shows. Declaring it here makes the host's publisher injectable by type, like the Jira
     * services.
     */
    @ComponentImport
    private EventPublisher eventPublisher;

    @ComponentImport
    private DynamicWebInterfaceManager dynamicWebInterfaceManager;

    /**
     * This type is also written fully qualified. Replacing it with a short name plus an import
     * line has the same effect, as long as no other type imported in this file has the simple name
     * ProjectConverter.
     */
    @ComponentImport
    private com.atlassian.jira.issue.customfields.converters.ProjectConverter projectConverter;

    @ComponentImport
    private JiraBaseUrls jiraBaseUrls;

    @ComponentImport
    private ClusterManager clusterManager;

    @ComponentImport
    private JiraHome jiraHome;

    @ComponentImport
    private AuditingManager auditingManager;

    @ComponentImport
    private ResolutionManager resolutionManager;

    @ComponentImport
    private SubTaskManager subTaskManager;

    /**
     * The mail server manager and the mail queue further down come from the mail library's
     * packages, not from Jira's. Each one is imported only through its own field.
     */
    @ComponentImport
    private MailServerManager mailServerManager;

    @ComponentImport
    private CssInliner cssInliner;

    @ComponentImport
    private PriorityManager priorityManager;

    @ComponentImport
    private IssueWorkflowManager issueWorkflowManager;

    @ComponentImport
    private ServiceManager serviceManager;

    /**
     * This delegator is imported by type like every other field. Code that injects OfBizDelegator
     * resolves against this declaration, and deleting the field removes that import.
     */
    @ComponentImport
    private OfBizDelegator ofBizDelegator;

    /**
     * The thread-local utility is imported from the host like the other services. No instance of
     * it is created anywhere in this class.
     */
    @ComponentImport
    private JiraThreadLocalUtil jiraThreadLocalUtil;


    @ComponentImport
    private StatusManager statusManager;

    /**
     * The status manager and the status category manager are distinct interfaces. This field
     * covers only the category manager.
     */
    @ComponentImport
    private StatusCategoryManager statusCategoryManager;

    @ComponentImport
    private FieldConfigManager fieldConfigManager;

    @ComponentImport
    private ApplicationRoleManager applicationRoleManager;

    @ComponentImport
    private FavouritesService favouritesService;

    @ComponentImport
    private UserPreferencesManager userPreferencesManager;

    @ComponentImport
    private IssueCreationHelperBean issueCreationHelperBean;

    @ComponentImport
    private FieldScreenRendererFactory fieldScreenRendererFactory;

    @ComponentImport
    private UserIssueHistoryManager userIssueHistoryManager;

    @ComponentImport
    private GroupService groupService;

    /**
     * Generic type arguments are erased at runtime, so the wildcard does not narrow which service
     * is imported. The import is matched on the raw FavouritesManager interface.
     */
    @ComponentImport
    private FavouritesManager<?> favouritesManager;
    
    /**
     * This history manager is separate from the user issue history manager above. Each one needs
     * its own field to be importable.
     */
    @ComponentImport
    private UserProjectHistoryManager userProjectHistoryManager;

    @ComponentImport
    private MailQueue mailQueue;

    @ComponentImport
    private VersionService versionService;

    @ComponentImport
    private TimeZoneService timeZoneService;

    @ComponentImport
    private TranslationManager translationManager;

    @ComponentImport
    private IssueEventManager issueEventManager;

    @ComponentImport
    private IssueEventBundleFactory issueEventBundleFactory;

    @ComponentImport
    private PrioritySchemeManager prioritySchemeManager;

    @ComponentImport
    private TemporaryWebAttachmentManager temporaryWebAttachmentManager;

    @ComponentImport
    private FieldScreenFactory fieldScreenFactory;

    @ComponentImport
    private FieldScreenSchemeManager fieldScreenSchemeManager;

    /**
     * The interface type here is exactly InternalWebSudoManager, as its import line shows. Only
     * code injecting that exact type resolves against this declaration.
     */
    @ComponentImport
    private InternalWebSudoManager internalWebSudoManager;

    @ComponentImport
    private JqlStringSupport jqlStringSupport;

    @ComponentImport
    private ArchivingLicenseCheck archivingLicenseCheck;

    @ComponentImport
    private ConstantsService constantsService;

    @ComponentImport
    private WorkflowSchemeService workflowSchemeService;

    @ComponentImport
    private JsonEntityPropertyManager jsonEntityPropertyManager;

    @ComponentImport
    private ArchivedProjectService archivedProjectService;

    @ComponentImport
    private IssueLinkService issueLinkService;

    @ComponentImport
    private AttachmentStore attachmentStore;

    /**
     * The XSRF token generator is imported by interface type. No bean name is given, so it follows
     * the scanner's default naming.
     */
    @ComponentImport
    private XsrfTokenGenerator xsrfTokenGenerator;

    @ComponentImport
    private AttachmentService attachmentService;

    @ComponentImport
    private AttachmentValidator attachmentValidator;

    @ComponentImport
    private ArchivedIssueService archivedIssueService;

    @ComponentImport
    private WatcherService watcherService;

    /**
     * The project template manager and the project type manager below are separate interfaces,
     * each with its own import.
     */
    @ComponentImport
    private ProjectTemplateManager projectTemplateManager;

    @ComponentImport
    private ProjectTypeManager projectTypeManager;

    @ComponentImport
    private ManagedPermissionSchemeHelper managedPermissionSchemeHelper;

    @ComponentImport
    private UserPropertyService userPropertyService;

    /**
     * To add a new import, add an annotated field of the exact interface type. It also needs
     * either an import line at the top or a fully qualified type name, as the converters above
     * use.
     */
    @ComponentImport
    private ProjectPropertyService projectPropertyService;
}
