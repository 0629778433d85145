/*
 * Glyph reference identified by a name string. Equality compares names null-safely, and notDef is
 * a shared instance named .notdef.
 */
package com.spire.pdf.packages;

public class GlyphName extends GlyphRef {
    public static GlyphName notDef = new GlyphName(".notdef");
    private String name;

    public GlyphName(String name) {
        this.name = name;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        GlyphName other = TypeUtil.asType(obj, GlyphName.class);
        return other != null ? StringUtils2.equalsNullSafe(this.name, other.name) : false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.name.hashCode();
    }

    public String getName() {
        return this.name;
    }

    /**
     * Renaming changes equals and hashCode, so an instance must not be renamed while it is a key
     * in a hash-based collection.
     */
    public void setName(String name) {
        this.name = name;
    }

    @Override // java.lang.Object
    public String toString() {
        return this.name;
    }
}
