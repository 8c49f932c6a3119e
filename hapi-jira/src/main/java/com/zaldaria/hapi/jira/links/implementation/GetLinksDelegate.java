package com.zaldaria.hapi.jira.links.implementation;

/**
 * The closure of {@code issue.getInwardLinks { }} and {@code getOutwardLinks { }}: it holds nothing.
 */
public class GetLinksDelegate {
}
