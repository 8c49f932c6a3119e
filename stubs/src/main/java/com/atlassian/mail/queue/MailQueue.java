// Stand-in for the host's MailQueue.
package com.atlassian.mail.queue;

public interface MailQueue {
}
