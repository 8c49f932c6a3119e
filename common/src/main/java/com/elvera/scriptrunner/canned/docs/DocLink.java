/*
 * Maps each application to a documentation URL, falling back to one default URL, and is assembled
 * through the nested Builder; of and absolute are shortcuts that add no per-application entries.
 */
package com.elvera.scriptrunner.canned.docs;

import com.elvera.scriptrunner.runner.Application;

import java.util.HashMap;
import java.util.Map;

public class DocLink {
    private final Map<Application, String> docUrls;
    private final String defaultUrl;
    /**
     * Only reported through isAbsolute; nothing in this class changes how URLs are resolved
     * because of it.
     */
    private final boolean absolute;

    private DocLink(Map<Application, String> docUrls, String defaultUrl, boolean absolute) {
        this.docUrls = docUrls;
        this.defaultUrl = defaultUrl;
        this.absolute = absolute;
    }

    public static DocLink of(String url) {
        return new Builder(url).build();
    }

    public static DocLink absolute(String url) {
        return new Builder(url).absolute(true).build();
    }

    public boolean isAbsolute() {
        return absolute;
    }

    /**
     * Example: built with forJira("a") over default "d", this returns "a" for JIRA and "d" for
     * Bamboo.
     */
    String getUrl(Application application) {
        return docUrls.getOrDefault(application, defaultUrl);
    }

    public static class Builder {
        private final String defaultUrl;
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
         * Calling the same for* method twice keeps only the later URL, since put replaces the
         * entry.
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

        public Builder forBamboo(String url) {
            docUrls.put(Application.Bamboo, url);
            return this;
        }

        /**
         * The builder's map is passed on uncopied, so for* calls made after build() also change
         * the built DocLink.
         */
        public DocLink build() {
            return new DocLink(docUrls, defaultUrl, absolute);
        }
    }
}
