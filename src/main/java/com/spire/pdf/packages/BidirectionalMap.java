package com.spire.pdf.packages;

/**
 * The names and numeric values of an enumeration, each found from the other. Subclasses add the
 * pairs of one enumeration in their constructors; where two names share a value, the first
 * added is the value's name. The entries are kept by {@link TypeMapBase}, so that
 * {@link TypeRegistry4} registers these maps like its own.
 */
public class BidirectionalMap extends TypeMapBase {

    public BidirectionalMap(Class<?> enumType, Class<?> valueType) {
        super(enumType, valueType);
    }
}
