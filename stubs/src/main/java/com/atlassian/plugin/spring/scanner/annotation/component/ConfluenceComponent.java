// Stand-in for the host's ConfluenceComponent.
package com.atlassian.plugin.spring.scanner.annotation.component;

public @interface ConfluenceComponent {
}
