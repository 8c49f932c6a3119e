/*
 * Resolves a script's primary and secondary tag sets for a given application: each getter looks
 * the application up in its own map and otherwise returns the matching default set. The Builder
 * fills the two maps through per-application methods and fixes the defaults through its
 * constructor, then build hands all four collections to the public constructor. Primary and
 * secondary lookups are independent, so an application can have explicit primary tags while still
 * receiving the default secondary tags.
 */
package com.elvera.scriptrunner.canned.tags;

import com.elvera.scriptrunner.runner.Application;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Primary and secondary tags of a script, per application.
 * <p>
 * In case the {@link Builder} constructor parameters are set, those tags will
 * be used as default tags for applications not explicitly defining tags.
 */
public class ScriptTags {
    private final Map<Application, Set<ScriptTag>> firstLevelTags;
    private final Map<Application, Set<ScriptTag>> secondLevelTags;
    private final Set<ScriptTag> defaultPrimaryTags;
    private final Set<ScriptTag> defaultSecondaryTags;

    /**
     * Stores the given sets and maps as they are, without copying, and the getters return those
     * same sets.
     */
    public ScriptTags(Set<ScriptTag> defaultPrimaryTags, Set<ScriptTag> defaultSecondaryTags, Map<Application, Set<ScriptTag>> firstLevelTags, Map<Application, Set<ScriptTag>> secondLevelTags) {
        this.defaultPrimaryTags = defaultPrimaryTags;
        this.defaultSecondaryTags = defaultSecondaryTags;
        this.firstLevelTags = firstLevelTags;
        this.secondLevelTags = secondLevelTags;
    }

    public Set<ScriptTag> getPrimaryTags(Application application) {
        return firstLevelTags.getOrDefault(application, defaultPrimaryTags);
    }

    /**
     * Example: with default secondary tags {S} and bitbucket(P) called, Bitbucket gets primary {P}
     * and secondary {S}, because that call leaves the secondary map without a Bitbucket entry.
     */
    public Set<ScriptTag> getSecondaryTags(Application application) {
        return secondLevelTags.getOrDefault(application, defaultSecondaryTags);
    }

    public static class Builder {
        private final Set<ScriptTag> defaultPrimaryTags;
        private final Set<ScriptTag> defaultSecondaryTags;

        private final Map<Application, Set<ScriptTag>> firstLevelTags = new HashMap<>();
        private final Map<Application, Set<ScriptTag>> secondLevelTags = new HashMap<>();

        /**
         * With no defaults, an application not named in the builder resolves to immutable empty
         * sets.
         */
        public Builder() {
            defaultPrimaryTags = Collections.emptySet();
            defaultSecondaryTags = Collections.emptySet();
        }

        /**
         * Sets only the primary defaults; duplicate tags collapse into one, and a null array fails
         * with a NullPointerException from Arrays.stream.
         */
        public Builder(ScriptTag... defaultPrimaryTags) {
            this.defaultPrimaryTags = Arrays.stream(defaultPrimaryTags).collect(Collectors.toSet());
            this.defaultSecondaryTags = Collections.emptySet();
        }

        /**
         * Copies both lists into sets, dropping duplicates; a null list throws a
         * NullPointerException from the HashSet constructor.
         */
        public Builder(List<ScriptTag> defaultPrimaryTags, List<ScriptTag> defaultSecondaryTags) {
            this.defaultPrimaryTags = new HashSet<>(defaultPrimaryTags);
            this.defaultSecondaryTags = new HashSet<>(defaultSecondaryTags);
        }

        /**
         * Replaces any earlier JIRA primary entry but leaves the secondary entry alone, so
         * jira(p1, s1) followed by jira(p2) keeps s1 as the JIRA secondary tags.
         */
        public Builder jira(ScriptTag... primaryTags) {
            firstLevelTags.put(Application.JIRA, Stream.of(primaryTags).collect(Collectors.toSet()));
            return this;
        }

        public Builder jira(List<ScriptTag> primaryTags) {
            firstLevelTags.put(Application.JIRA, new HashSet<>(primaryTags));
            return this;
        }

        public Builder jira(List<ScriptTag> primaryTags, List<ScriptTag> secondaryTags) {
            firstLevelTags.put(Application.JIRA, new HashSet<>(primaryTags));
            secondLevelTags.put(Application.JIRA, new HashSet<>(secondaryTags));
            return this;
        }

        /**
         * Unlike the jira, bitbucket and bamboo single-argument forms, this also stores an empty
         * secondary set, so Confluence gets no secondary tags even when default secondary tags
         * exist.
         */
        public Builder confluence(ScriptTag... primaryTags) {
            firstLevelTags.put(Application.Confluence, Stream.of(primaryTags).collect(Collectors.toSet()));
            secondLevelTags.put(Application.Confluence, new HashSet<>());
            return this;
        }

        public Builder confluence(List<ScriptTag> primaryTags) {
            firstLevelTags.put(Application.Confluence, new HashSet<>(primaryTags));
            secondLevelTags.put(Application.Confluence, new HashSet<>());
            return this;
        }

        public Builder confluence(List<ScriptTag> primaryTags, List<ScriptTag> secondaryTags) {
            firstLevelTags.put(Application.Confluence, new HashSet<>(primaryTags));
            secondLevelTags.put(Application.Confluence, new HashSet<>(secondaryTags));
            return this;
        }

        public Builder bitbucket(ScriptTag... primaryTags) {
            firstLevelTags.put(Application.Bitbucket, Stream.of(primaryTags).collect(Collectors.toSet()));
            return this;
        }

        public Builder bitbucket(List<ScriptTag> primaryTags) {
            firstLevelTags.put(Application.Bitbucket, new HashSet<>(primaryTags));
            return this;
        }

        public Builder bitbucket(List<ScriptTag> primaryTags, List<ScriptTag> secondaryTags) {
            firstLevelTags.put(Application.Bitbucket, new HashSet<>(primaryTags));
            secondLevelTags.put(Application.Bitbucket, new HashSet<>(secondaryTags));
            return this;
        }

        /**
         * Sets only the Bamboo primary tags; Bamboo's secondary tags stay on the default until
         * bamboo(List, List) is used.
         */
        public Builder bamboo(ScriptTag... primaryTags) {
            firstLevelTags.put(Application.Bamboo, Stream.of(primaryTags).collect(Collectors.toSet()));
            return this;
        }

        public Builder bamboo(List<ScriptTag> primaryTags) {
            firstLevelTags.put(Application.Bamboo, new HashSet<>(primaryTags));
            return this;
        }

        public Builder bamboo(List<ScriptTag> primaryTags, List<ScriptTag> secondaryTags) {
            firstLevelTags.put(Application.Bamboo, new HashSet<>(primaryTags));
            secondLevelTags.put(Application.Bamboo, new HashSet<>(secondaryTags));
            return this;
        }

        /**
         * Passes the builder's own maps on, so further builder calls after build() also change the
         * built ScriptTags.
         */
        public ScriptTags build() {
            return new ScriptTags(defaultPrimaryTags, defaultSecondaryTags, firstLevelTags, secondLevelTags);
        }
    }
}
