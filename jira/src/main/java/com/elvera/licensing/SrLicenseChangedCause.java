package com.elvera.licensing;

/**
 * What made the licence state be determined again.
 */
public enum SrLicenseChangedCause {
    STARTUP,
    EVENT,
    DAILY_JOB
}
