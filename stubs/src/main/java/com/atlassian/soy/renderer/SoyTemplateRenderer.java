// Stand-in for the host's SoyTemplateRenderer.
package com.atlassian.soy.renderer;

public interface SoyTemplateRenderer {
}
