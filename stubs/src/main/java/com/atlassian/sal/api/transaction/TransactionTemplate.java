// Stand-in for the host's TransactionTemplate.
package com.atlassian.sal.api.transaction;

public interface TransactionTemplate {
}
