package com.spire.pdf.packages;

/**
 * The type codes of the values in a resource file's data section: the primitive types, the byte
 * array and the stream; codes from 64 on stand for the file's own type names.
 */
@RegisteredType
public final class ResourceTypeCode extends TypeRegistry4
{
    private ResourceTypeCode()
    {
    }

    static {
        TypeRegistry4.register(new TypeRegistration(ResourceTypeCode.class, Integer.class));
    }

    public static final int NULL = 0;
    public static final int STRING = 1;
    public static final int BOOLEAN = 2;
    public static final int CHAR = 3;
    public static final int BYTE = 4;
    public static final int SBYTE = 5;
    public static final int INT16 = 6;
    public static final int UINT16 = 7;
    public static final int INT32 = 8;
    public static final int UINT32 = 9;
    public static final int INT64 = 10;
    public static final int UINT64 = 11;
    public static final int SINGLE = 12;
    public static final int DOUBLE = 13;
    public static final int DECIMAL = 14;
    public static final int DATE_TIME = 15;
    public static final int TIME_SPAN = 16;
    public static final int BYTE_ARRAY = 32;
    public static final int STREAM = 33;
    public static final int START_OF_USER_TYPES = 64;
}
