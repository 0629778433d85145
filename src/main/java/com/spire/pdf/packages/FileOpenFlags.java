/*
 * Declares int flag constants and, when the class is initialized, registers a PermissionFlagMap
 * for FileOpenFlags with Integer values through TypeRegistry4. Most constants are single powers of
 * two; others equal unions of them, such as FLAG_DIRECTORY, 7 = 1 | 2 | 4, and PERMISSIONS_MASK,
 * 511, which covers the low nine bits.
 */
package com.spire.pdf.packages;

@Marker
@TypeTag2
public final class FileOpenFlags
    extends TypeRegistry4
{
    public static final int MODE_NONE = 0;
    public static final int FLAG_READ_ONLY = 1;
    public static final int FLAG_WRITE = 2;
    public static final int FLAG_DIRECTORY = 7;
    public static final int FLAG_TRUNCATE = 4;
    public static final int FLAG_EXCLUSIVE = 8;
    public static final int FLAG_ARCHIVE = 32;
    public static final int FLAG_APPEND = 16;
    public static final int FLAG_HIDDEN = 128;
    public static final int FLAG_EXECUTE = 64;
    public static final int FLAG_SYNC = 256;
    public static final int FLAG_NOFOLLOW = 512;
    public static final int FLAG_CREATE_WRITE = 111;
    public static final int PERMISSIONS_USER = 167;
    public static final int PERMISSIONS_GROUP = 383;
    public static final int PERMISSIONS_MASK = 511;
    public static final int PERMISSIONS_ALL = 515;

    static 
    {
        // Runs when the class is first initialized; reading these compile-time constants alone
        // does not trigger it, because Java inlines them at the use site.
        TypeRegistry4.register( new PermissionFlagMap(FileOpenFlags.class, Integer.class));
    }

}
