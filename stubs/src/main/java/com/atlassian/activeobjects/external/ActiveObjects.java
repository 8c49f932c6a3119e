// Stand-in for the host's ActiveObjects.
package com.atlassian.activeobjects.external;

import com.atlassian.sal.api.transaction.TransactionCallback;

/**
 * Runs the callback directly: the stand-in has no transaction manager of its own.
 */
public class ActiveObjects {
    public <T> T executeInTransaction(TransactionCallback<T> callback) {
        return callback.doInTransaction();
    }
}
