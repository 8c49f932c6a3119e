// Stand-in for the host's LoginUriProvider.
package com.atlassian.sal.api.auth;

public interface LoginUriProvider {
}
