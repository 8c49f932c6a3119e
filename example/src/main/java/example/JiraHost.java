/*
 * Brings up the host application context and registers this object with its EventPublisher. It
 * then loads the plug-in's Spring context as a child, calls each plug-in LifecycleAware start hook
 * and publishes a plug-in-enabled event. Finally it evaluates the Groovy file named by args[0],
 * with every host bean bound under its bean name. The listener is registered before the plug-in
 * starts, so licence events published during startup can reach print. The contexts are closed
 * plug-in first, then host.
 */
package example;

import com.atlassian.event.api.EventListener;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.plugin.PluginAccessor;
import com.atlassian.plugin.event.events.PluginEnabledEvent;
import com.atlassian.sal.api.lifecycle.LifecycleAware;
import com.elvera.licensing.SrLicenceChangedEvent;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;
import groovy.util.logging.Log4j;

import java.io.File;

import org.apache.log4j.BasicConfigurator;
import org.codehaus.groovy.control.CompilerConfiguration;
import org.codehaus.groovy.control.customizers.ASTTransformationCustomizer;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import standin.StandInJira;

/**
 * Starts the stand-in Jira with the plug-in, then runs the Groovy script named by the argument with
 * the host's services bound by bean name.
 */
public class JiraHost {

    @EventListener
    public void print(SrLicenceChangedEvent event) {
        System.out.println("plug-in published " + event);
    }

    public static void main(String[] args) throws Exception {
        BasicConfigurator.configure();
        AnnotationConfigApplicationContext jira = StandInJira.start();
        EventPublisher eventPublisher = jira.getBean(EventPublisher.class);
        eventPublisher.register(new JiraHost());

        // Passing the host context as parent lets plug-in beans be wired with host beans.
        ClassPathXmlApplicationContext plugin = new ClassPathXmlApplicationContext(new String[] {"META-INF/spring/plugin-context.xml"}, jira);
        // onStart is called by hand on every LifecycleAware bean the plug-in context defines.
        plugin.getBeansOfType(LifecycleAware.class).values().forEach(LifecycleAware::onStart);
        eventPublisher.publish(new PluginEnabledEvent(jira.getBean(PluginAccessor.class).getPlugin(StandInJira.PLUGIN_KEY)));

        Binding binding = new Binding();
        // Only host bean names are bound, not plug-in beans. getBean creates any bean that is not
        // yet instantiated.
        for (String name : jira.getBeanDefinitionNames()) {
            binding.setVariable(name, jira.getBean(name));
        }
        CompilerConfiguration configuration = new CompilerConfiguration();
        // Applies @Log4j to every compiled class, using the named transformation class instead of
        // the default one. The test class shows that the default refuses classes whose superclass
        // has a visible log field.
        configuration.addCompilationCustomizers(new ASTTransformationCustomizer(Log4j.class,
                "com.zaldaria.groovy.LogASTTransformationIgnoringSuperclassLogFieldVisibility"));
        // args[0] must be given, or this line throws before the contexts are closed.
        System.out.println("script returned " + new GroovyShell(binding, configuration).evaluate(new File(args[0])));
        plugin.close();
        jira.close();
    }
}
