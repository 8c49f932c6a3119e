// Stand-in for the host's SoyTemplateRenderer: declared as a component import only.
package com.atlassian.soy.renderer;

public interface SoyTemplateRenderer {
}
