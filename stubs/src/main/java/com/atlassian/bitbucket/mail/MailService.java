// Stand-in for the host's MailService: declared as a component import only.
package com.atlassian.bitbucket.mail;

public interface MailService {
}
