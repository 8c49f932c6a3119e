/*
 * Holds the key provider a dispatcher reads its write key from, set through a fluent builder where
 * the later of withAnalyticKey or withAnalyticKeyProvider replaces the earlier. Leaving both unset
 * builds with a null provider, which SegmentAnalyticDispatcher.initialise treats as no key to
 * resolve.
 */
package com.zaldaria.analytic.dispatcher.config;

import com.zaldaria.analytic.dispatcher.key.AnalyticKeyProvider;

public class AnalyticDispatcherConfiguration {

    private AnalyticKeyProvider analyticKeyProvider;

    AnalyticDispatcherConfiguration(AnalyticKeyProvider analyticKeyProvider){
        this.analyticKeyProvider = analyticKeyProvider;
    }

    public static Builder builder(){
        return new Builder();
    }

    public AnalyticKeyProvider getAnalyticKeyProvider() {
        return analyticKeyProvider;
    }

    public static class Builder {

        private AnalyticKeyProvider keyProvider;

        public Builder withAnalyticKey(final String key){
            // The string is captured in a lambda, so getKey returns that same value each time,
            // null included.
            this.keyProvider = () -> key;
            return this;
        }

        public Builder withAnalyticKeyProvider(AnalyticKeyProvider provider) {
            this.keyProvider = provider;
            return this;
        }

        public AnalyticDispatcherConfiguration build(){
            return new AnalyticDispatcherConfiguration(keyProvider);
        }

    }

}
