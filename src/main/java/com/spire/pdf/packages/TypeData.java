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
}
