// Stand-in for the host's TransactionTemplate: declared as a component import only.
package com.atlassian.sal.api.transaction;

public interface TransactionTemplate {
}
