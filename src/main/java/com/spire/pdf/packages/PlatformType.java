package com.spire.pdf.packages;

/**
 * The platform of a TrueType/OpenType name or cmap record, by its platform ID.
 */
public enum PlatformType {
    Unicode(0), Macintosh(1), Iso(2), Windows(3), Custom(4);

    private final int id;

    PlatformType(int id) {
        this.id = id;
    }

    /** The platform of the ID; an ID no platform has is an error. */
    public static PlatformType valueOf(int id) {
        for (PlatformType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        throw new IllegalArgumentException("platform ID " + id);
    }
}
