/*
 * Registers three names against the values 0, 1 and 2 for a type map tied to the given owner and
 * enumerator classes.
 */
package com.spire.pdf.packages;

public final class ValueFlagSet
        extends TypeMapBase {

    public ValueFlagSet(Class owner, Class enumeratorClass) {
        super(owner, enumeratorClass);

        this.put(DhParamsGenerator.decodeString(""), 0L);
        this.put(ArchiveIo.resolveMessage(""), 1L);
        this.put(DhParamsGenerator.decodeString(""), 2L);
    }
}
