package com.spire.pdf.packages;

public final class ElementTypes extends TypeRegistry4 {
    public final static int NONE = 0;

    public final static int ATTRIBUTE = 2;

    public final static int ELEMENT = 1;

    public final static int GROUP = 3;

    public final static int PARTICLE = 5;

    public final static int ATTRIBUTE_GROUP = 4;

    public final static int ANNOTATION = 6;

    private ElementTypes() {
    }

    static {
        TypeRegistry4.register(new TypeRegistration(ElementTypes.class, Integer.class));
    }
}
