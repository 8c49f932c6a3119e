// Stand-in for the host's MailQueue: declared as a component import only.
package com.atlassian.mail.queue;

public interface MailQueue {
}
