// Stand-in for the host's ProjectRapidViewService: declared as a component import only.
package com.atlassian.greenhopper.service.rapid;

public interface ProjectRapidViewService {
}
