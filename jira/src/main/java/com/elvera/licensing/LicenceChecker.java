/*
 * Reports the licensed state and redetermines it on request for a given cause.
 */
package com.elvera.licensing;

public interface LicenceChecker {
    boolean isLicensed();

    void updateLicenseState(SrLicenseChangedCause cause);
}
