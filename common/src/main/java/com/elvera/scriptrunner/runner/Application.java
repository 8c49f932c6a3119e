package com.elvera.scriptrunner.runner;

/**
 * The host applications the plug-in runs in.
 */
public enum Application {
    JIRA,
    Confluence,
    Bitbucket,
    Bamboo
}
