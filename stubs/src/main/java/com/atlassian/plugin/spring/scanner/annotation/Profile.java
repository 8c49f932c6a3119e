// Stand-in for the host's Profile.
package com.atlassian.plugin.spring.scanner.annotation;

public @interface Profile {
    String[] value();
}
