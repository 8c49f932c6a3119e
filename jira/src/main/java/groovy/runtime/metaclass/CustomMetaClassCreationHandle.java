/*
 * Picks the metaclass Groovy builds for each class: Jira issue and authentication-context types
 * get a custom one, and all other classes get the default.
 */
package groovy.runtime.metaclass;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.elvera.groovy.ConflictingPropertyResolutionCustomisationMetaClass;

import groovy.lang.MetaClass;
import groovy.lang.MetaClassRegistry;

public class CustomMetaClassCreationHandle extends MetaClassRegistry.MetaClassCreationHandle {

    @Override
    protected MetaClass createNormalMetaClass(Class theClass, MetaClassRegistry registry) {
        // isAssignableFrom also matches implementing classes and subtypes, not only the interfaces
        // themselves.
        if (JiraAuthenticationContext.class.isAssignableFrom(theClass) || Issue.class.isAssignableFrom(theClass)) {
            return new ConflictingPropertyResolutionCustomisationMetaClass(registry, theClass);
        } else {
            // Any other class takes Groovy's standard creation path.
            return super.createNormalMetaClass(theClass, registry);
        }
    }
}
