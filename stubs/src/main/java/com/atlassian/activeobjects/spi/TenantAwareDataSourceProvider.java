// Stand-in for the host's TenantAwareDataSourceProvider: declared as a component import only.
package com.atlassian.activeobjects.spi;

public interface TenantAwareDataSourceProvider {
}
