// Stand-in for the host's RapidViewService: the boards' sprints, held in memory.
package com.atlassian.greenhopper.service.rapid.view;

import com.atlassian.greenhopper.service.sprint.Sprint;

import java.util.ArrayList;
import java.util.List;

public class RapidViewService {
    private final List<Sprint> sprints = new ArrayList<>();

    public synchronized Sprint createSprint(String name) {
        Sprint sprint = new Sprint(sprints.size() + 1L, name);
        sprints.add(sprint);
        return sprint;
    }

    public synchronized List<Sprint> getSprints() {
        return new ArrayList<>(sprints);
    }
}
