package com.spire.pdf.packages;

/**
 * A version number: major, minor, and optional build and revision numbers, as written
 * "major.minor[.build[.revision]]". An image header stores a version by its major number alone,
 * as a three-bit code.
 */
public class Version {

    /** The version a new header takes: 0.0. */
    public static final Version DEFAULT = new Version(0, 0);

    private final int major;
    private final int minor;
    private final int build;
    private final int revision;

    private Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
        this.build = -1;
        this.revision = -1;
    }

    /** Parses "major.minor[.build[.revision]]"; each part is a number that is not negative. */
    public Version(String text) {
        String[] parts = text.trim().split("\\.");
        if (parts.length < 2 || parts.length > 4) {
            throw new IllegalArgumentException(text);
        }
        int[] numbers = {0, 0, -1, -1};
        for (int i = 0; i < parts.length; i++) {
            numbers[i] = Integer.parseInt(parts[i]);
            if (numbers[i] < 0) {
                throw new IllegalArgumentException(text);
            }
        }
        this.major = numbers[0];
        this.minor = numbers[1];
        this.build = numbers[2];
        this.revision = numbers[3];
    }

    /** The version a header's three-bit code stands for. */
    public static Version ofCode(int code) {
        return code == 0 ? DEFAULT : new Version(code & 0x7, 0);
    }

    /** The three-bit code a header stores for this version. */
    public int toCode() {
        return this.major & 0x7;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Version)) {
            return false;
        }
        Version other = (Version) obj;
        return major == other.major && minor == other.minor && build == other.build && revision == other.revision;
    }

    @Override
    public int hashCode() {
        return ((major * 31 + minor) * 31 + build) * 31 + revision;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder().append(major).append('.').append(minor);
        if (build >= 0) {
            text.append('.').append(build);
            if (revision >= 0) {
                text.append('.').append(revision);
            }
        }
        return text.toString();
    }
}
