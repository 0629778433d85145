/*
 * A base for named objects that never carry content, where two objects are equal only when they
 * are of the exact same runtime class and hold equal names, a null name matching only another null
 * name.
 */
package com.spire.pdf.packages;

public abstract class AbstractNamedObject extends RegisteredElement {

    public AbstractNamedObject(String name, ImageLayout place) {
        super(name, place);
    }

    @Override
    public final boolean hasContent() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        // Comparing runtime classes rather than using instanceof keeps equality symmetric between
        // different subclasses that share a name.
        if (getClass() != other.getClass())
            return false;
        AbstractNamedObject otherObj = (AbstractNamedObject) other;
        if (name == null) {
            return otherObj.name == null;
        }
        return name.equals(otherObj.name);

    }

    @Override
    public int hashCode() {
        // The hash depends only on the name, as equals does, so equal objects hash alike; a null
        // name hashes to 31.
        final int hash = 31;
        int hashCd = 0;
        hashCd = name == null ? 0 : name.hashCode();
        return hashCd + hash;

    }
}
