package com.spire.pdf.packages;

public final class ElementTypes extends TypeRegistry4 {
    public final static int NONE = 0;

    public final static int ATTRIBUTE = 2;

    public final static int ELEMENT = 1;

    public final static int GROUP = 3;

    public final static int PARTICLE = 5;

    public final static int ATTRIBUTE_GROUP = 4;

    public final static int ANNOTATION = 6;

    private static final ElementTypes INSTANCE = new ElementTypes();

    private ElementTypes() {
    }

    /*
     * The tags that name the parts of a Type 1 font that comes in several streams (a font part
     * without a tag is a lone stream). Library code both gives and compares them, so they only
     * need to be distinct: the font program in text, the program in binary segments, and the two
     * forms of its metrics.
     */

    public static ElementTypes getInstance() {
        return INSTANCE;
    }

    /** The tag of the font program as text. */
    public String contentTag() {
        return "pfa";
    }

    /** The tag of the font program in binary segments. */
    public String primaryTag() {
        return "pfb";
    }

    /** The tag of the binary metrics. */
    public String secondaryTag() {
        return "pfm";
    }

    /** The tag of the text metrics, read before the binary ones. */
    public String tertiaryTag() {
        return "afm";
    }

    static {
        TypeRegistry4.register(new TypeRegistration(ElementTypes.class, Integer.class));
    }
}
