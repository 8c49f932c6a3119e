// Stand-in for the host's RapidViewService: declared as a component import only.
package com.atlassian.greenhopper.service.rapid.view;

public interface RapidViewService {
}
