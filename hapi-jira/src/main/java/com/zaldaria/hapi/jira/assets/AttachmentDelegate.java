package com.zaldaria.hapi.jira.assets;

/**
 * The closure of {@code object.addAttachment(file) { }}: nothing documents what it sets, so it holds
 * nothing and the file is attached as it is.
 */
public class AttachmentDelegate {
}
