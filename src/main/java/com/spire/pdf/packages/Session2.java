package com.spire.pdf.packages;

/**
 * A protocol version as a record or hello carries it: a major and a minor
 * byte. Datagram versions have the major byte 0xFE and count their minor
 * byte down (0xFF is the first, 0xFD the next), so "earlier" runs the other
 * way for them.
 */
public final class Session2 {
    /** The newest datagram version the handshake offers (0xFEFD). */
    public static final Session2 PREFERRED_VERSION = new Session2(0xFEFD);

    private final int version;

    private Session2(int version) {
        this.version = version & 0xFFFF;
    }

    public static Session2 get(int major, int minor) {
        return new Session2(((major & 0xFF) << 8) | (minor & 0xFF));
    }

    public int getFullVersion() {
        return version;
    }

    public int getMajorVersion() {
        return version >> 8;
    }

    public int getMinorVersion() {
        return version & 0xFF;
    }

    /** Whether this is a datagram version. */
    public boolean isValid() {
        return getMajorVersion() == 0xFE;
    }

    /** Whether this is a datagram version, which a stream handshake refuses. */
    public boolean isNullCipher() {
        return isValid();
    }

    /** Whether this is the oldest version (3.0), whose MAC input carries no version bytes. */
    public boolean isImplicitNonce() {
        return version == 0x0300;
    }

    /** Whether this version is the same as or earlier than the given one. */
    public boolean isCompatibleWith(Session2 other) {
        if (other == null || getMajorVersion() != other.getMajorVersion()) {
            return false;
        }
        int diff = other.getMinorVersion() - getMinorVersion();
        return isValid() ? diff <= 0 : diff >= 0;
    }

    public boolean isCompatibleVersion(Session2 other) {
        return equals(other);
    }

    public boolean isSameSession(Session2 other) {
        return equals(other);
    }

    public boolean matches(Session2 other) {
        return equals(other);
    }

    public boolean isEqualTo(Session2 other) {
        return equals(other);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof Session2 && ((Session2) o).version == version);
    }

    @Override
    public int hashCode() {
        return version;
    }

    @Override
    public String toString() {
        return getMajorVersion() + "." + getMinorVersion();
    }
}
