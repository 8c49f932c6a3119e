/*
 * Maps each host application to a set of primary tags and a set of secondary tags, and falls back
 * to default sets for any application without its own entry. The nested Builder fills two hash
 * maps through overloaded jira, confluence and bitbucket methods. Its build method then hands
 * those same maps and the defaults to the constructor without copying them. A later builder call
 * for the same application replaces the earlier set.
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
import java.util.stream.Stream;

import static com.elvera.scriptrunner.runner.Application.Bitbucket;
import static com.elvera.scriptrunner.runner.Application.Confluence;
import static com.elvera.scriptrunner.runner.Application.JIRA;
import static java.util.stream.Collectors.toSet;

public class ScriptTags {

    /**
     * An application missing from a map gets the matching default set, but an application mapped
     * to an empty set gets that empty set.
     */
    private final Map<Application, Set<ScriptTag>> firstLevelTags;
    private final Map<Application, Set<ScriptTag>> secondLevelTags;

    private final Set<ScriptTag> defaultPrimaryTags;
    private final Set<ScriptTag> defaultSecondaryTags;

    public ScriptTags(final Set<ScriptTag> defaultPrimaryTags,
                      final Set<ScriptTag> defaultSecondaryTags,
                      final Map<Application, Set<ScriptTag>> firstLevelTags,
                      final Map<Application, Set<ScriptTag>> secondLevelTags) {
        this.defaultPrimaryTags = defaultPrimaryTags;
        this.defaultSecondaryTags = defaultSecondaryTags;
        this.firstLevelTags = firstLevelTags;
        this.secondLevelTags = secondLevelTags;
    }

    /**
     * getOrDefault returns the stored set itself, not a copy. For example, after new
     * Builder(X).bitbucket().build(), getPrimaryTags(Bitbucket) returns an empty set, while
     * getPrimaryTags(JIRA) returns {X}.
     */
    public Set<ScriptTag> getPrimaryTags(Application application) {
        return firstLevelTags.getOrDefault(application, defaultPrimaryTags);
    }

    public Set<ScriptTag> getSecondaryTags(Application application) {
        return secondLevelTags.getOrDefault(application, defaultSecondaryTags);
    }

    public static class Builder {

        private final Set<ScriptTag> defaultPrimaryTags;
        private final Set<ScriptTag> defaultSecondaryTags;

        private final Map<Application, Set<ScriptTag>> firstLevelTags = new HashMap<>();
        private final Map<Application, Set<ScriptTag>> secondLevelTags = new HashMap<>();

        public Builder() {
            this.defaultPrimaryTags = Collections.emptySet();
            this.defaultSecondaryTags = Collections.emptySet();
        }

        public Builder(ScriptTag... defaultPrimaryTags) {
            this.defaultPrimaryTags = Arrays.stream(defaultPrimaryTags).collect(toSet());
            this.defaultSecondaryTags = Collections.emptySet();
        }

        public Builder(final List<ScriptTag> defaultPrimaryTags, final List<ScriptTag> defaultSecondaryTags) {
            // Copying into hash sets means later changes to the caller's lists don't reach the
            // builder, and duplicate tags collapse to one.
            this.defaultPrimaryTags = new HashSet<>(defaultPrimaryTags);
            this.defaultSecondaryTags = new HashSet<>(defaultSecondaryTags);
        }

        public Builder jira(final ScriptTag... primaryTags) {
            // Only the primary entry is replaced, so a secondary set stored by an earlier jira
            // call stays in place. Without one, getSecondaryTags(JIRA) falls back to the defaults.
            firstLevelTags.put(JIRA, Stream.of(primaryTags).collect(toSet()));
            return this;
        }

        public Builder jira(final List<ScriptTag> primaryTags) {
            firstLevelTags.put(JIRA, new HashSet<>(primaryTags));
            return this;
        }

        public Builder jira(final List<ScriptTag> primaryTags,
                            final List<ScriptTag> secondaryTags) {
            firstLevelTags.put(JIRA, new HashSet<>(primaryTags));
            secondLevelTags.put(JIRA, new HashSet<>(secondaryTags));
            return this;
        }

        public Builder confluence(final ScriptTag... primaryTags) {
            firstLevelTags.put(Confluence, Stream.of(primaryTags).collect(toSet()));
            // Unlike the single-set jira and bitbucket methods, this stores an empty secondary
            // set. With Builder(List.of(A), List.of(B)).confluence(C), the secondary tags for
            // Confluence are {}, while JIRA's are {B}.
            secondLevelTags.put(Confluence, new HashSet<>());
            return this;
        }

        public Builder confluence(final List<ScriptTag> primaryTags) {
            firstLevelTags.put(Confluence, new HashSet<>(primaryTags));
            secondLevelTags.put(Confluence, new HashSet<>());
            return this;
        }

        public Builder confluence(final List<ScriptTag> primaryTags,
                            final List<ScriptTag> secondaryTags) {
            firstLevelTags.put(Confluence, new HashSet<>(primaryTags));
            secondLevelTags.put(Confluence, new HashSet<>(secondaryTags));
            return this;
        }

        public Builder bitbucket(final ScriptTag... primaryTags) {
            firstLevelTags.put(Bitbucket, Stream.of(primaryTags).collect(toSet()));
            return this;
        }

        public Builder bitbucket(final List<ScriptTag> primaryTags) {
            firstLevelTags.put(Bitbucket, new HashSet<>(primaryTags));
            return this;
        }

        public Builder bitbucket(final List<ScriptTag> primaryTags,
                                 final List<ScriptTag> secondaryTags) {
            firstLevelTags.put(Bitbucket, new HashSet<>(primaryTags));
            secondLevelTags.put(Bitbucket, new HashSet<>(secondaryTags));
            return this;
        }


        public ScriptTags build() {
            // The builder's own maps are passed in, not copied, so a builder call made after build
            // also changes the ScriptTags already built.
            return new ScriptTags(defaultPrimaryTags, defaultSecondaryTags, firstLevelTags, secondLevelTags);
        }
    }
}
