package com.spire.pdf.packages;

/**
 * What the XML serializer knows of a type: the type, the XML name it is written
 * under, and its kind (1 primitive, 2 enumeration, 3 array, 4 class).
 * A primitive may stand on another primitive ({@link #mappedType}) with a pattern
 * that its text must match; a nested entry is one written inside an element of
 * its own name.
 */
public class TypeEntry {
    private static final int PRIMITIVE = 1;
    private static final int ENUMERATION = 2;
    private static final int ARRAY = 3;
    private static final int CLASS = 4;

    private final RuntimeType2 type;
    private final String name;
    private final int kind;
    private final TypeEntry mappedType;
    private final XmlPatternReader pattern;
    private boolean nested;
    private String namespace;
    private String prefix;

    /** A schema type by its qualified name (local part, namespace and prefix), its kind and the type it derives from. */
    public TypeEntry(String localPart, String namespace, String prefix, int kind, TypeEntry base) {
        this.type = null;
        this.name = localPart;
        this.namespace = namespace;
        this.prefix = prefix;
        this.kind = kind;
        this.mappedType = base;
        this.pattern = null;
    }

    public TypeEntry(RuntimeType2 type, String name, boolean primitive) {
        this(type, name, primitive, null, null);
    }

    public TypeEntry(RuntimeType2 type, String name, boolean primitive, TypeEntry mappedType,
                     XmlPatternReader pattern) {
        this.type = type;
        this.name = name;
        this.mappedType = mappedType;
        this.pattern = pattern;
        if (primitive) {
            this.kind = PRIMITIVE;
        } else if (type.isEnum()) {
            this.kind = ENUMERATION;
        } else if (type.isArray()) {
            this.kind = ARRAY;
        } else {
            this.kind = CLASS;
        }
    }

    public RuntimeType2 getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    public int getKind() {
        return this.kind;
    }

    public void setNested(boolean nested) {
        this.nested = nested;
    }

    @Override
    public String toString() {
        return this.name + (this.nested ? " (nested)" : "") + (this.mappedType == null ? ""
                : " as " + this.mappedType.name + (this.pattern == null ? "" : " matching a pattern"));
    }
}
