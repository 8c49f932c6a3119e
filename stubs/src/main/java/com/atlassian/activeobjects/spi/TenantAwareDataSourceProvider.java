// Stand-in for the host's TenantAwareDataSourceProvider.
package com.atlassian.activeobjects.spi;

public interface TenantAwareDataSourceProvider {
}
