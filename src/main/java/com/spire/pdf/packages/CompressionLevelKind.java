package com.spire.pdf.packages;

/**
 * The compression levels, 0 to 6, by the names a compression level is shown with.
 */
public final class CompressionLevelKind extends TypeRegistry4
{
    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    public static final int LEVEL_6 = 6;

    private CompressionLevelKind() {
        super();
    }

    static {
        TypeRegistry4.register(new TypeRegistration(CompressionLevelKind.class, Integer.class));
    }
}
