// Stand-in for the host's ConfigureFacade: the status types that status attributes hold.
package com.riadalabs.jira.plugins.insight.channel.external.api.facade;

import com.riadalabs.jira.plugins.insight.services.model.StatusTypeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigureFacade {
    private final Map<Integer, StatusTypeBean> statusTypes = new LinkedHashMap<>();

    public synchronized StatusTypeBean storeStatusTypeBean(StatusTypeBean statusType) {
        statusTypes.put(statusType.getId(), statusType);
        return statusType;
    }

    public synchronized StatusTypeBean loadStatusTypeBean(int id) {
        return statusTypes.get(id);
    }

    public synchronized List<StatusTypeBean> findAllStatusTypeBeans() {
        return new ArrayList<>(statusTypes.values());
    }
}
