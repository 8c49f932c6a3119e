/*
 * Evaluates jiraAuthenticationContext.loggedInUser in a Groovy shell with the context bound under
 * that name, and checks by identity that the property yields the ApplicationUser set on the
 * context.
 */
package groovy.runtime.metaclass;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.user.ApplicationUser;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

import org.junit.jupiter.api.Test;

class CustomMetaClassCreationHandleTest {
    @Test
    void loggedInUserResolvesToTheUserNotTheBooleanGetter() {
        JiraAuthenticationContext context = new JiraAuthenticationContext();
        ApplicationUser user = new ApplicationUser("admin", "Administrator");
        context.setLoggedInUser(user);
        Binding binding = new Binding();
        binding.setVariable("jiraAuthenticationContext", context);

        // assertSame needs the very same object, not just an equal one.
        assertSame(user, new GroovyShell(binding).evaluate("jiraAuthenticationContext.loggedInUser"));
    }
}
