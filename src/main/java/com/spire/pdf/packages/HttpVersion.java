/*
 * Holds a version of two to four numbers, either parsed from dotted text or given directly, with
 * -1 for an unset build or revision. Comparison, equality and hashing all use the four fields, so
 * an unset part counts as -1 and sorts before any given one. format and toString write the parts
 * back as dotted text.
 */
package com.spire.pdf.packages;

/**
 * A version number: major, minor, and optional build and revision (-1 where
 * not given).
 */
public class HttpVersion {
    private final int major;
    private final int minor;
    private final int build;
    private final int revision;

    /** Reads "major.minor[.build[.revision]]". */
    public HttpVersion(String text) {
        // Only the whole text is trimmed. "1.1" gives 1, 1, -1, -1, while "1" or "1.2.3.4.5"
        // throw, and a part such as " 2" makes parseInt throw NumberFormatException.
        String[] parts = text.trim().split("\\.");
        if (parts.length < 2 || parts.length > 4) {
            throw new IllegalArgumentException(text);
        }
        this.major = Integer.parseInt(parts[0]);
        this.minor = Integer.parseInt(parts[1]);
        this.build = parts.length > 2 ? Integer.parseInt(parts[2]) : -1;
        this.revision = parts.length > 3 ? Integer.parseInt(parts[3]) : -1;
    }

    public HttpVersion(int major, int minor) {
        this(major, minor, -1, -1);
    }

    public HttpVersion(int major, int minor, int build) {
        this(major, minor, build, -1);
    }

    public HttpVersion(int major, int minor, int build, int revision) {
        this.major = major;
        this.minor = minor;
        this.build = build;
        this.revision = revision;
    }

    public int getMajor() {
        return this.major;
    }

    public int getMinor() {
        return this.minor;
    }

    public int getBuild() {
        return this.build;
    }

    public int getRevision() {
        return this.revision;
    }

    /** Orders versions by major, then minor, build and revision numbers. */
    public int compareTo(HttpVersion other) {
        int[] mine = {this.major, this.minor, this.build, this.revision};
        int[] theirs = {other.major, other.minor, other.build, other.revision};
        // The first part that differs decides; since unset parts are -1, 1.1 sorts before 1.1.0.
        for (int i = 0; i < 4; i++) {
            if (mine[i] != theirs[i]) {
                return mine[i] < theirs[i] ? -1 : 1;
            }
        }
        return 0;
    }

    public static boolean areEqual(HttpVersion a, HttpVersion b) {
        // Two nulls are equal; a null and a non-null are not.
        return a == null ? b == null : b != null && a.compareTo(b) == 0;
    }

    public static boolean isEqual(HttpVersion a, HttpVersion b) {
        return areEqual(a, b);
    }

    public static boolean isGreater(HttpVersion a, HttpVersion b) {
        // Neither argument may be null here, since compareTo reads the fields of both.
        return a.compareTo(b) > 0;
    }

    public static boolean isGreaterOrEqual(HttpVersion a, HttpVersion b) {
        return a.compareTo(b) >= 0;
    }

    public static boolean isAtLeast(HttpVersion a, HttpVersion b) {
        return isGreaterOrEqual(a, b);
    }

    public Object deepClone() {
        return new HttpVersion(this.major, this.minor, this.build, this.revision);
    }

    /** The first fieldCount parts, joined by dots. */
    public String format(int fieldCount) {
        int[] parts = {this.major, this.minor, this.build, this.revision};
        // Counts up to 2 always pass. A count of 3 or 4 needs that last part set, so formatting
        // 1.1 with 3 throws.
        if (fieldCount < 0 || fieldCount > 4 || fieldCount > 2 && parts[fieldCount - 1] < 0) {
            throw new IllegalArgumentException(String.valueOf(fieldCount));
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < fieldCount; i++) {
            if (i > 0) {
                text.append('.');
            }
            text.append(parts[i]);
        }
        return text.toString();
    }

    @Override
    public String toString() {
        // Writes the parts that are set, judged in order: (1,1) gives "1.1" and (1,1,5) gives
        // "1.1.5". A revision without a build is dropped, so (1,1,-1,7) gives "1.1".
        return format(this.build < 0 ? 2 : this.revision < 0 ? 3 : 4);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof HttpVersion)) {
            return false;
        }
        HttpVersion other = (HttpVersion) obj;
        return this.major == other.major && this.minor == other.minor
                && this.build == other.build && this.revision == other.revision;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since both use all four fields; for 1.1 the result is
        // ((1·31+1)·31−1)·31−1 = 30720.
        return ((this.major * 31 + this.minor) * 31 + this.build) * 31 + this.revision;
    }
}
