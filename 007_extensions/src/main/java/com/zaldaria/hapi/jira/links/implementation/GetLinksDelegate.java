package com.zaldaria.hapi.jira.links.implementation;

/**
 * The closure of {@code issue.getInwardLinks { }} and {@code getOutwardLinks { }}: nothing documents any setting, so it holds none.
 */
public class GetLinksDelegate {
}
