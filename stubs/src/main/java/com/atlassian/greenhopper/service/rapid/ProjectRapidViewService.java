// Stand-in for the host's ProjectRapidViewService.
package com.atlassian.greenhopper.service.rapid;

public interface ProjectRapidViewService {
}
