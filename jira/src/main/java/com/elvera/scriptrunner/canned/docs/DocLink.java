/*
 * Holds a documentation URL that can differ by application, falling back to one default. A link is
 * made either through the of and absolute shortcuts, which carry only the default, or through the
 * Builder. The Builder collects per-application overrides and an absolute flag before build.
 * getUrl resolves the URL for a given application.
 */
package com.elvera.scriptrunner.canned.docs;

import com.elvera.scriptrunner.runner.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * We can perhaps use this class to generate differing links to help documentation depending on which application it's included on
 */
public class DocLink {
    private final Map<Application, String> docUrls;
    private final String defaultUrl;
    private final boolean absolute;

    /**
     * Private so that links are made only through the factory methods or the Builder.
     */
    private DocLink(Map<Application, String> docUrls, String defaultUrl, boolean absolute) {
        this.docUrls = docUrls;
        this.defaultUrl = defaultUrl;
        this.absolute = absolute;
    }

    public static DocLink of(String url) {
        return new Builder(url).build();
    }

    /**
     * Same as of, but marks the link as absolute; the flag is only stored here and its meaning is
     * left to callers of isAbsolute.
     */
    public static DocLink absolute(String url) {
        return new Builder(url).absolute(true).build();
    }

    public boolean isAbsolute() {
        return absolute;
    }

    /**
     * Example: a link built with forJira("a") and default "d" returns "a" for JIRA and "d" for
     * Confluence or Bitbucket.
     */
    String getUrl(Application application) {
        return docUrls.getOrDefault(application, defaultUrl);
    }

    public static class Builder {
        private final String defaultUrl;
        /**
         * The builder passes this map to DocLink without copying it, so for-calls made after build
         * also show up in links already built.
         */
        private final Map<Application, String> docUrls = new HashMap<>();
        private boolean absolute;

        public Builder(String defaultUrl) {
            this.defaultUrl = defaultUrl;
        }

        public Builder absolute(boolean absolute) {
            this.absolute = absolute;
            return this;
        }

        /**
         * Calling a for-method twice for the same application keeps the last URL.
         */
        public Builder forJira(String url) {
            docUrls.put(Application.JIRA, url);
            return this;
        }

        public Builder forConfluence(String url) {
            docUrls.put(Application.Confluence, url);
            return this;
        }

        public Builder forBitbucket(String url) {
            docUrls.put(Application.Bitbucket, url);
            return this;
        }

        public DocLink build() {
            return new DocLink(docUrls, defaultUrl, absolute);
        }
    }
}
