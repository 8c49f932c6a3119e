// Stand-in for the host's MailServerManager.
package com.atlassian.mail.server;

public interface MailServerManager {
}
