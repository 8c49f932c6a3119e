/*
 * Immutable event value pairing the new licensed flag with its cause; toString prints both, for
 * example SrLicenceChangedEvent{licensed=true, cause=EVENT}.
 */
package com.elvera.licensing;

/**
 * Published when the licence state is first determined and whenever it changes.
 */
public class SrLicenceChangedEvent {
    private final boolean licensed;
    private final SrLicenseChangedCause cause;

    public SrLicenceChangedEvent(boolean licensed, SrLicenseChangedCause cause) {
        this.licensed = licensed;
        this.cause = cause;
    }

    public boolean isLicensed() {
        return licensed;
    }

    public SrLicenseChangedCause getCause() {
        return cause;
    }

    @Override
    public String toString() {
        return "SrLicenceChangedEvent{licensed=" + licensed + ", cause=" + cause + "}";
    }
}
