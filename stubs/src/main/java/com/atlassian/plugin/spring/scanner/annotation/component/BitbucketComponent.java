// Stand-in for the host's BitbucketComponent.
package com.atlassian.plugin.spring.scanner.annotation.component;

public @interface BitbucketComponent {
}
