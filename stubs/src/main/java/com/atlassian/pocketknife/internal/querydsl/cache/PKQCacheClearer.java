// Stand-in for the host's PKQCacheClearer.
package com.atlassian.pocketknife.internal.querydsl.cache;

public class PKQCacheClearer {
}
