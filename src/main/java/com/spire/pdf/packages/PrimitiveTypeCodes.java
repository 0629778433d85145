package com.spire.pdf.packages;

public final class PrimitiveTypeCodes extends TypeRegistry4 {
    private PrimitiveTypeCodes() {}

    static {
        TypeRegistry4.register(new TypeRegistration(PrimitiveTypeCodes.class, Integer.class));
    }

    /** <p>Code for null values.</p> */
    public static final int NULL = 0;

    /** <p>Code for boolean values.</p> */
    public static final int BOOLEAN = 1;

    /** <p>Code for char values.</p> */
    public static final int CHAR = 2;

    /** <p>Code for byte values.</p> */
    public static final int BYTE = 3;

    /** <p>Code for short values.</p> */
    public static final int SHORT = 4;

    /** <p>Code for int values.</p> */
    public static final int INT = 5;

    /** <p>Code for long values.</p> */
    public static final int LONG = 6;

    /** <p>Code for float values.</p> */
    public static final int FLOAT = 7;

    /** <p>Code for double values.</p> */
    public static final int DOUBLE = 8;

    /** <p>Code for string values.</p> */
    public static final int STRING = 9;

    /** <p>Code for date values.</p> */
    public static final int DATE = 10;

    /** <p>Code for general object values.</p> */
    public static final int OBJECT = 11;

    public static final int ARRAY = 12;

    public static final int ENUM = 13;
}
