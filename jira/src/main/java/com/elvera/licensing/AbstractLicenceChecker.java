/*
 * Keeps a cached licensed flag for the plugin and publishes SrLicenceChangedEvent whenever that
 * flag is first set or flips. The flag is fed by three sources. Licence events from the registry
 * pass their licence straight in. updateLicenseState asks the licence manager, and a daily job
 * scheduled at full system start calls it through LicenceCheckerJob. isLicensed fills the flag
 * lazily on first read. onStart registers the job runner and event listener, and preDestroy
 * removes them.
 */
package com.elvera.licensing;

import com.atlassian.event.api.EventPublisher;
import com.atlassian.extras.api.LicenseType;
import com.atlassian.sal.api.lifecycle.LifecycleAware;
import com.atlassian.scheduler.SchedulerService;
import com.atlassian.scheduler.SchedulerServiceException;
import com.atlassian.scheduler.config.JobConfig;
import com.atlassian.scheduler.config.JobId;
import com.atlassian.scheduler.config.JobRunnerKey;
import com.atlassian.scheduler.config.RunMode;
import com.atlassian.scheduler.config.Schedule;
import com.atlassian.upm.api.license.PluginLicenseEventRegistry;
import com.atlassian.upm.api.license.PluginLicenseManager;
import com.atlassian.upm.api.license.entity.LicenseError;
import com.atlassian.upm.api.license.entity.PluginLicense;
import com.atlassian.upm.api.license.event.PluginLicenseChangeEvent;
import com.atlassian.upm.api.license.event.PluginLicenseExpiredEvent;
import com.atlassian.upm.api.license.event.PluginLicenseRemovedEvent;
import com.atlassian.upm.api.util.Option;
import com.elvera.scriptrunner.runner.FullSystemStartedInitialiser;
import com.elvera.scriptrunner.runner.PluginInfoProvider;

import java.lang.management.ManagementFactory;

import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractLicenceChecker extends FullSystemStartedInitialiser implements LifecycleAware, LicenceChecker {
    private static final Logger log = LoggerFactory.getLogger(AbstractLicenceChecker.class);

    private final PluginLicenseManager pluginLicenseManager;
    private final PluginLicenseEventRegistry pluginLicenseEventRegistry;
    private final SchedulerService schedulerService;
    private final String pluginKey;
    private final boolean requiresLicense;
    /**
     * Public, static and not final, so other code can reassign this channel name.
     */
    public static String MESSAGE_CHANNEL_NAME = "SR_LICENCE_DETECTED";

    /**
     * The runner key is shared by every instance, whereas the job id built in onFullSystemStart
     * includes the plugin key.
     */
    private static final JobRunnerKey LICENCE_CHECK_JOB_RUNNER_KEY = JobRunnerKey.of("com.elvera.scriptrunner:LicenseCheckJob");

    // Every day at midnight
    private static final String LICENCE_CHECK_CRON = "0 0 0 ? * *";

    /**
     * Null means the licence has not been evaluated yet; volatile so a value written by the job,
     * an event or a reader is seen by other threads.
     */
    private volatile Boolean isLicensed = null;

    public AbstractLicenceChecker(PluginLicenseManager pluginLicenseManager, PluginLicenseEventRegistry pluginLicenseEventRegistry,
            EventPublisher eventPublisher, PluginInfoProvider pluginInfoProvider, SchedulerService schedulerService) {
        super(eventPublisher, pluginInfoProvider);
        this.pluginLicenseManager = pluginLicenseManager;
        this.pluginLicenseEventRegistry = pluginLicenseEventRegistry;
        this.pluginKey = pluginLicenseManager.getPluginKey();
        this.schedulerService = schedulerService;
        // Fixed once at construction by asking the subclass whether this is a dev instance; when
        // false, every evaluation counts as licensed.
        this.requiresLicense = doesProductRequireLicensing();
    }

    @Override
    public void onFullSystemStart() {
        // RUN_LOCALLY makes the job run on each node rather than once per cluster.
        JobId jobId = JobId.of(this.pluginKey + ":isLicensedJob");

        JobConfig jobConfig = JobConfig.forJobRunnerKey(LICENCE_CHECK_JOB_RUNNER_KEY)
                .withRunMode(RunMode.RUN_LOCALLY)
                .withSchedule(Schedule.forCronExpression(LICENCE_CHECK_CRON));

        // set the correct value when we start, in case it hasn't been done by the licence event handler being called
        isLicensed();

        // A scheduling failure is only logged, so startup continues and the flag is refreshed only
        // by events or reads.
        try {
            schedulerService.scheduleJob(jobId, jobConfig);
        } catch (SchedulerServiceException e) {
            log.error("Problem scheduling license checker job", e);
        }
    }

    public void handleEvent(PluginLicenseChangeEvent event) {
        handleLicense(Option.some(event.getLicense()), SrLicenseChangedCause.EVENT);
    }

    public void handleEvent(PluginLicenseExpiredEvent event) {
        handleLicense(Option.some(event.getLicense()), SrLicenseChangedCause.EVENT);
    }

    public void handleEvent(PluginLicenseRemovedEvent event) {
        // A removed licence is handled as an empty option, which counts as unlicensed unless
        // licensing is not required.
        handleLicense(Option.none(PluginLicense.class), SrLicenseChangedCause.EVENT);
    }

    protected abstract boolean isDevInstance();

    /**
     * The argument list's toString starts with a bracket, so any match sits at an index above zero
     * and the > 0 test catches it.
     */
    protected static Boolean isDebug() {
        String inputArgs = ManagementFactory.getRuntimeMXBean().getInputArguments().toString();
        return ((inputArgs.indexOf("-agentlib:jdwp") > 0)
                || (inputArgs.indexOf("-Xdebug") > 0));
    }

    protected boolean isDevLicence(LicenseType licenseType) {
        return licenseType == LicenseType.DEVELOPER || licenseType == LicenseType.COMMUNITY || licenseType == LicenseType.TESTING;
    }

    private boolean doesProductRequireLicensing() {
        return !isDevInstance();
    }

    /**
     * Any exception while fetching the licence is logged as a warning and leaves the cached flag
     * unchanged.
     */
    @Override
    public void updateLicenseState(SrLicenseChangedCause cause) {
        try {
            handleLicense(pluginLicenseManager.getLicense(), cause);
        } catch (Exception e) {
            log.warn("Problem getting licence - this is expected if you have group synchronisation from LDAP set up: "+e.getMessage());
        }
    }

    /**
     * Example: with requiresLicense true and an invalid licence, licensedState is false; if the
     * flag was true, it becomes false and one event goes out, while a repeat call with the same
     * state publishes nothing.
     */
    private void handleLicense(Option<PluginLicense> maybeLicense, SrLicenseChangedCause cause) {
        boolean licensedState = isLicensed(maybeLicense) || (!requiresLicense);
        if ((isLicensed == null) || (isLicensed != licensedState)) {
            isLicensed = licensedState;
            eventPublisher.publish(new SrLicenceChangedEvent(isLicensed, cause));
        }
    }

    @Override
    public boolean isLicensed() {
        // Only the first read triggers a lookup, tagged as STARTUP; later reads return the cached
        // value.
        if (isLicensed == null) {
            updateLicenseState(SrLicenseChangedCause.STARTUP);
        }
        return isLicensed;
    }

    private boolean isLicensed(Option<PluginLicense> maybeLicense) {
        // Option is iterable with zero or one element, so the loop returns on the single licence
        // or falls through when there is none.
        for (PluginLicense license : maybeLicense) {
            if (!license.isValid()) {
                // The licence error, if any, goes into the log text and may print as null.
                log.warn("Invalid license for plugin \"" + pluginKey + "\" (" + license.getError().getOrElse((LicenseError) null) + ")");
                return false;
            } else {
                log.info("Validated license for plugin '" + pluginKey + "'");
                return true;
            }
        }

        log.warn("No license available for plugin '" + pluginKey + "'");
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The job runner must be registered under the same key that onFullSystemStart schedules,
        // or the scheduled job has nothing to run.
        this.schedulerService.registerJobRunner(LICENCE_CHECK_JOB_RUNNER_KEY, new LicenceCheckerJob(this));
        this.pluginLicenseEventRegistry.register(this);
    }

    @PreDestroy
    public void preDestroy() {
        this.schedulerService.unregisterJobRunner(LICENCE_CHECK_JOB_RUNNER_KEY);
        this.pluginLicenseEventRegistry.unregister(this);
    }
}
