package com.spire.pdf.packages;

/**
 * The tag that names a table in a font's table directory, such as "head" or "maxp": tags of
 * the same text are equal, so a tag made anew finds the table filed under it.
 */
public final class ObjectRef2 {

    private final String name;

    private ObjectRef2(String name) {
        this.name = name;
    }

    public static ObjectRef2 create(String name) {
        return new ObjectRef2(name);
    }

    public static ObjectRef2 forName(String name) {
        return create(name);
    }

    public static ObjectRef2 fromTag(String name) {
        return create(name);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ObjectRef2 && ((ObjectRef2) obj).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
