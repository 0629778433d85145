package com.spire.pdf.packages;

public final class ElementKind extends TypeRegistry4 {

    public static final int NONE = 0;
    public static final int FOURTH = 4;
    public static final int FIRST = 1;
    public static final int THIRD = 3;
    public static final int SECOND = 2;

    /** The kinds a styled element is of: a page, or any other element. */
    public static final ElementKind Page = new ElementKind();
    public static final ElementKind Other = new ElementKind();

    static {
        register(new TypeRegistration(ElementKind.class, Integer.class));
    }

    private ElementKind() {
    }
}
