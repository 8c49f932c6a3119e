// Stand-in for the host's MailServerManager: declared as a component import only.
package com.atlassian.mail.server;

public interface MailServerManager {
}
