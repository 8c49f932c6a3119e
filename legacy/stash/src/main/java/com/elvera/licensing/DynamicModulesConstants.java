/*
 * Holds classpath paths of plugin descriptor XML files registered as dynamic modules;
 * LicenseChecker builds product paths by this same pattern.
 */
package com.elvera.licensing;

/**
 * Just defines some classpath resource locations
 */
public interface DynamicModulesConstants
{
    final public static String UNLICENSED = "plugin-xml/unlicensed.xml";
    final public static String COMMON = "plugin-xml/common.xml";
    final public static String JIRA = "plugin-xml/jira.xml";
    final public static String STASH = "plugin-xml/stash.xml";
    final public static String CONFLUENCE = "plugin-xml/confluence.xml";
}
