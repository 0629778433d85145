/*
 * Key pairing a runtime type with a name. Keys are compared by type reference and by null-safe
 * name equality, and hashed by summing both hash codes.
 */
package com.spire.pdf.packages;

public final class TypedKey {
    private RuntimeType2 type;
    private String name;
    public TypedKey(RuntimeType2 type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Two null references or the same reference give true, and exactly one null gives false;
     * otherwise the types must be the identical object and the names must be equal.
     */
    public static boolean isSame(TypedKey a, TypedKey b) {
        boolean result = true;

        if (!ObjectUtils.referenceEquals(a, b)) {
            if (ObjectUtils.referenceEquals(a, null) || ObjectUtils.referenceEquals(b, null)) {
                result = false;
            } else {
                if (a.type != b.type) {
                    result = false;
                } else if (!StringUtils2.equalsNullSafe(a.name, b.name)) {
                    result = false;
                }
            }
        }

        return result;
    }

    public static boolean isEqual(TypedKey a, TypedKey b) {
        return isSame(a, b);
    }

    public static boolean isNotEqual(TypedKey a, TypedKey b) {
        return !isSame(a, b);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TypedKey)) {
            return false;
        }

        return isSame(this, (TypedKey) obj);
    }

    @Override
    public int hashCode() {
        return (type.hashCode()) + (name.hashCode());
    }

    @Override
    public String toString() {
        // The type text and the name are joined with one space.
        return StringUtils2.concatAll(type.toString(), " ", name);
    }
}
