package com.spire.pdf.packages;

/**
 * An elliptic-curve public key that hands out its point and can be told whether to encode
 * it compressed. Keys give the point and the format setting under one of the names of each
 * group below; each name hands on to the next, round to the first, so that a call under any
 * name reaches the one that the key gives. A key gives at least one of each group.
 */
public interface PointFormatAware extends DomainKey {

    default EcPoint3 getNormalizedPoint() {
        return getPublicPoint();
    }

    default EcPoint3 getPublicPoint() {
        return getEcPoint();
    }

    default EcPoint3 getEcPoint() {
        return getPoint();
    }

    default EcPoint3 getPoint() {
        return getPointValue();
    }

    default EcPoint3 getPointValue() {
        return getNormalizedPoint();
    }

    /** Sets the point's encoding by its name ("UNCOMPRESSED" or "COMPRESSED"). */
    default void setPointFormat(String format) {
        setEncoding(format);
    }

    default void setEncoding(String format) {
        setCompressed(format);
    }

    default void setCompressed(String format) {
        setPointFormat(format);
    }

    /** The key's domain parameters. */
    default DomainParameterSpec getDomainParams() {
        return getParameters();
    }
}
