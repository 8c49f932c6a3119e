// Stand-in for the host's MailService.
package com.atlassian.bitbucket.mail;

public interface MailService {
}
