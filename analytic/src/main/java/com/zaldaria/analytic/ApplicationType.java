package com.zaldaria.analytic;

/**
 * Identifies a type of an application for which analytic events are being captured.
 */
public enum ApplicationType {
    /**
     * Only these two applications are distinguished; valueOf rejects any other name.
     */
    JIRA, CONFLUENCE
}
