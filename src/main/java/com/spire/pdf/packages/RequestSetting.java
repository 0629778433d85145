package com.spire.pdf.packages;

/**
 * The cache policy requests are made with: a request cache level (0 default, 1 bypass the
 * cache, 2 cache only, 3 cache if available, 4 revalidate, 5 reload, 6 neither read from nor
 * store in a cache).
 */
public class RequestSetting {
    private final int level;

    public RequestSetting(int level) {
        this.level = level;
    }

    /** Whether a response may come from, or go to, a cache. */
    public boolean allowsCache() {
        return level != 1 && level != 5 && level != 6;
    }
}
