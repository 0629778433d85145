package com.spire.pdf.packages;

/** The data types of TIFF and Exif fields, by their numbers in the directory entries. */
@EnumMarker
public final class ExifType extends TypeRegistry4 {
    public static final int BYTE = 1;
    public static final int ASCII = 2;
    public static final int SHORT = 3;
    public static final int LONG = 4;
    public static final int RATIONAL = 5;
    public static final int SBYTE = 6;
    public static final int UNDEFINED = 7;
    public static final int SSHORT = 8;
    public static final int SLONG = 9;
    public static final int SRATIONAL = 10;
    public static final int FLOAT = 11;
    public static final int DOUBLE = 12;

    static {
        TypeRegistry4.register(new TypeRegistration(ExifType.class, Integer.class));
    }

    private ExifType() {
    }
}
