/*
 * Collects what a user update closure asks for, which UsersImplementation.update then reads from
 * its package-private fields. A null password or display name means the closure left it unchanged.
 * The group lists gather names across calls.
 */
package com.zaldaria.hapi.jira.users.implementation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What {@code user.update { ... }} changes: password, display name and the groups to join or leave.
 */
public class UserUpdateDelegate {
    String password;
    String displayName;
    final List<String> addToGroups = new ArrayList<>();
    final List<String> removeFromGroups = new ArrayList<>();

    public void password(String password) {
        this.password = password;
    }

    public void displayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Repeated calls append, so addToGroups("a") followed by addToGroups("b", "c") gives [a, b,
     * c], and duplicates are kept.
     */
    public void addToGroups(String... groupNames) {
        addToGroups.addAll(Arrays.asList(groupNames));
    }

    public void removeFromGroups(String... groupNames) {
        removeFromGroups.addAll(Arrays.asList(groupNames));
    }
}
