// Stand-in for the Jira host: its services as the beans of a Spring context, with a little sample data.
package standin;

import com.atlassian.event.api.EventPublisher;
import com.atlassian.plugin.Plugin;
import com.atlassian.plugin.PluginAccessor;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.sal.api.license.LicenseHandler;
import com.atlassian.sal.api.license.SingleProductLicenseDetailsView;
import com.atlassian.scheduler.SchedulerService;
import com.atlassian.upm.api.license.PluginLicenseEventRegistry;
import com.atlassian.upm.api.license.PluginLicenseManager;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class StandInJira {
    public static final String PLUGIN_KEY = "com.elvera.scriptrunner";

    public static AnnotationConfigApplicationContext start() {
        return new AnnotationConfigApplicationContext(StandInJira.class);
    }

    @Bean
    public EventPublisher eventPublisher() {
        return new EventPublisher();
    }

    @Bean
    public PluginAccessor pluginAccessor() {
        PluginAccessor pluginAccessor = new PluginAccessor();
        pluginAccessor.install(new Plugin(PLUGIN_KEY, "1.0.0"), true);
        return pluginAccessor;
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
        return new ApplicationProperties("jira", "9.12.0");
    }

    @Bean
    public LicenseHandler licenseHandler() {
        LicenseHandler licenseHandler = new LicenseHandler();
        licenseHandler.setProductLicenseDetails("jira", new SingleProductLicenseDetailsView("COMMERCIAL"));
        return licenseHandler;
    }
}
