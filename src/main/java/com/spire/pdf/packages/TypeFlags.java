package com.spire.pdf.packages;

public final class TypeFlags {
    public static final int MODE_TWO = 2;
    public static final int MODE_ONE = 1;

    public static final int MODE_NONE = 0;

    /** How a structural pseudo-class counts an element's place: the plain count. */
    public static final int DEFAULT = MODE_NONE;
    /** The count that matches the element against its siblings of one kind. */
    public static final int MATCH_FLAG = MODE_ONE;
    /** The count that takes the element's own type. */
    public static final int TYPE_FLAG = MODE_TWO;
    static {
        TypeRegistry4.register(
                new ShortNameMap(TypeFlags.class, Integer.class));

    }

}
