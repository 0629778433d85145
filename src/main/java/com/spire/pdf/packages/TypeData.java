package com.spire.pdf.packages;

/**
 * What the XML serializer knows of a member's type: the type itself, and whether its values
 * are written as a list (an array or a collection).
 */
public class TypeData {
    private final RuntimeType2 type;

    public TypeData(RuntimeType2 type) {
        this.type = type;
    }

    public RuntimeType2 getType() {
        return this.type;
    }

    public boolean isListType() {
        if (this.type == null) {
            return false;
        }
        Class javaClass = this.type.getJavaClass();
        return this.type.isArray() || java.util.Collection.class.isAssignableFrom(javaClass)
                || com.spire.ms.System.Collections.ICollection.class.isAssignableFrom(javaClass);
    }

    /** @return the type's full name (with namespace), or null for no type */
    public String getFullName() {
        return this.type == null ? null : this.type.getFullName();
    }

    /** @return the type's name, as a member's optional type is written */
    public String getTypeName() {
        return getDeclaredName();
    }

    /** @return the type's name as declared, without namespace */
    public String getDeclaredName() {
        return this.type == null ? null : this.type.getName();
    }

    /**
     * Classifies the type for schema mapping: 1 primitive (numbers, text,
     * dates, booleans, chars, byte arrays), 2 enumeration, 3 array or list,
     * 4 class, 6 XML node, 7 void; 0 when there is no type.
     */
    public int getSchemaKind() {
        if (this.type == null) {
            return 0;
        }
        Class javaClass = this.type.getJavaClass();
        if (javaClass == void.class || javaClass == Void.class) {
            return 7;
        }
        if (javaClass == byte[].class) {
            return 1;
        }
        if (this.type.isEnum()) {
            return 2;
        }
        if (isListType()) {
            return 3;
        }
        if (XmlNode.class.isAssignableFrom(javaClass)) {
            return 6;
        }
        if (javaClass.isPrimitive() || RuntimeType2.getTypeCode(javaClass) > 1) {
            return 1;
        }
        return 4;
    }
}
