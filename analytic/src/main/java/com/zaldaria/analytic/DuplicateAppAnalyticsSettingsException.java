package com.zaldaria.analytic;

/**
 * An exception thrown when duplicate settings for zaldaria analytics have been detected.
 * <p/>
 * Contains a message with a descriptive cause.
 */
public class DuplicateAppAnalyticsSettingsException extends Exception
{
    public DuplicateAppAnalyticsSettingsException(String appName)
    {
        // The application name is appended as given; a null name yields the text "null".
        super("More than one zaldaria analytic settings has been persisted for the application " + appName);
    }
}
