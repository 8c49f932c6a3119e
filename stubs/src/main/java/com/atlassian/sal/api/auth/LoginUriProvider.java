// Stand-in for the host's LoginUriProvider: declared as a component import only.
package com.atlassian.sal.api.auth;

public interface LoginUriProvider {
}
