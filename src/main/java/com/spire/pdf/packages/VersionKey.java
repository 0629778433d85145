package com.spire.pdf.packages;

/**
 * Key whose identity is a string built from its four version parts.
 *
 * Instances expose a cached key string built from the version parts, override
 * equals/hashCode based on that string, and provide a static key extractor.
 */
public class VersionKey {

    public int major;
    public int minor;
    public int build;
    public int revision;

    /** Arbitrary label; defaults to empty string. */
    public String label = "";
    /** Cached version key string. Initialized to empty string. */
    private String cachedKey = "";

    private VersionKey() {
    }

    public VersionKey(VersionKeyFactory factory) {
        this();
    }

    /**
     * Returns (and lazily caches) the version key string built from the
     * version parts.
     */
    private String buildKey() {
        if (cachedKey == null || cachedKey == "") {
            cachedKey = major + Glyph.decode("") + minor
                    + StringDecoderB.decode("") + build + Glyph.decode("") + revision;
        }
        return cachedKey;
    }

    public static String keyOf(VersionKey instance) {
        return instance.buildKey();
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof VersionKey) {
            VersionKey other = (VersionKey) obj;
            result = this.buildKey().equals(other.buildKey());
        }
        return result;
    }

    @Override
    public int hashCode() {
        return this.buildKey().hashCode();
    }
}
