/*
 * Starts a fresh host, loads the plug-in context as its child, and records each
 * SrLicenceChangedEvent the plug-in publishes as text such as false STARTUP. Tests drive the start
 * in either order, fire UPM licence events and run the daily job, and the recorded sequence shows
 * a new event only at startup and when the state changes.
 */
package com.elvera.licensing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.atlassian.event.api.EventListener;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.extras.api.LicenseType;
import com.atlassian.jira.license.LicenseService;
import com.atlassian.plugin.PluginAccessor;
import com.atlassian.plugin.event.events.PluginEnabledEvent;
import com.atlassian.scheduler.SchedulerService;
import com.atlassian.scheduler.config.JobId;
import com.atlassian.upm.api.license.PluginLicenseEventRegistry;
import com.atlassian.upm.api.license.entity.LicenseError;
import com.atlassian.upm.api.license.entity.PluginLicense;
import com.atlassian.upm.api.license.event.PluginLicenseChangeEvent;
import com.atlassian.upm.api.license.event.PluginLicenseRemovedEvent;
import com.atlassian.upm.api.util.Option;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import standin.StandInJira;

public class JiraLicenceCheckerTest {
    /**
     * The id the checker's daily job is expected under, built from the plug-in key.
     */
    private static final JobId DAILY_JOB = JobId.of(StandInJira.PLUGIN_KEY + ":isLicensedJob");
    /**
     * A valid licence with no error, handed to UPM events to signal a licensed plug-in.
     */
    private static final PluginLicense VALID = new PluginLicense() {
        public boolean isValid() {
            return true;
        }

        public Option<LicenseError> getError() {
            return Option.none(LicenseError.class);
        }

        public Option<String> getSupportEntitlementNumber() {
            return Option.some("SEN-1");
        }
    };

    /**
     * JUnit creates a new test instance per test method, so each test gets its own host and empty
     * event list.
     */
    private final AnnotationConfigApplicationContext jira = StandInJira.start();
    private final List<String> published = new ArrayList<>();

    @EventListener
    public void onLicenceChanged(SrLicenceChangedEvent event) {
        published.add(event.isLicensed() + " " + event.getCause());
    }

    /** Loads the plug-in and lets the host start it, telling it it is enabled before or after the start. */
    private void startPlugin(boolean enabledFirst) {
        ClassPathXmlApplicationContext plugin = new ClassPathXmlApplicationContext(new String[] {"META-INF/spring/plugin-context.xml"}, jira);
        EventPublisher eventPublisher = jira.getBean(EventPublisher.class);
        // Registered before the start so the STARTUP event is captured.
        eventPublisher.register(this);
        PluginEnabledEvent enabled = new PluginEnabledEvent(jira.getBean(PluginAccessor.class).getPlugin(StandInJira.PLUGIN_KEY));
        if (enabledFirst) {
            eventPublisher.publish(enabled);
        }
        plugin.getBean(JiraLicenceChecker.class).onStart();
        if (!enabledFirst) {
            eventPublisher.publish(enabled);
        }
    }

    private void runDailyJob() {
        jira.getBean(SchedulerService.class).runJob(DAILY_JOB);
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void unlicensedAtFullSystemStartWithTheDailyJobScheduled(boolean enabledFirst) {
        startPlugin(enabledFirst);

        // Either order yields exactly one STARTUP event, unlicensed, and the daily job is
        // scheduled.
        assertEquals(List.of("false STARTUP"), published);
        assertNotNull(jira.getBean(SchedulerService.class).getJobConfig(DAILY_JOB));
    }

    @Test
    void licenceEventsAndTheDailyJobUpdateTheState() {
        startPlugin(false);
        PluginLicenseEventRegistry upm = jira.getBean(PluginLicenseEventRegistry.class);

        upm.fire(new PluginLicenseChangeEvent(VALID));
        upm.fire(new PluginLicenseChangeEvent(VALID));
        runDailyJob();
        runDailyJob();
        upm.fire(new PluginLicenseChangeEvent(VALID));
        upm.fire(new PluginLicenseRemovedEvent());

        // Trace: the first valid licence publishes true EVENT, the repeat publishes nothing; the
        // first daily job redetermines the state as unlicensed and publishes false DAILY_JOB, the
        // second nothing; then a valid licence and its removal publish true EVENT and false EVENT.
        assertEquals(List.of("false STARTUP", "true EVENT", "false DAILY_JOB", "true EVENT", "false EVENT"), published);
    }

    @Test
    void devInstanceCountsAsLicensed() {
        // Set before the plug-in loads because JiraLicenceChecker looks up the host licence while
        // it is being constructed.
        jira.getBean(LicenseService.class).set(() -> LicenseType.DEVELOPER);
        startPlugin(false);
        jira.getBean(PluginLicenseEventRegistry.class).fire(new PluginLicenseRemovedEvent());
        runDailyJob();

        // A dev instance stays licensed, so removal and the daily job change nothing and publish
        // nothing.
        assertEquals(List.of("true STARTUP"), published);
    }
}
