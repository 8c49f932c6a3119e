// Stand-in for the host's TextFieldCharacterLengthValidator.
package com.atlassian.jira.issue.fields;

public interface TextFieldCharacterLengthValidator {
}
