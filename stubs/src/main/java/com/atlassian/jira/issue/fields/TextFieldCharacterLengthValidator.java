// Stand-in for the host's TextFieldCharacterLengthValidator: declared as a component import only.
package com.atlassian.jira.issue.fields;

public interface TextFieldCharacterLengthValidator {
}
