package com.spire.pdf.packages;

/**
 * Maps constant names to their numeric values.
 */
public final class ConstantTypeMap extends BidirectionalMap {

    /**
     * Construct a ConstantTypeMap instance
     */
    public ConstantTypeMap(Class keyClass, Class valueClass) {
        super(keyClass, valueClass);

        put("", 0L);
        put(KeyConstants.decodeString(""), 1L);
        put(LabelConstants.decodeString(""), 2L);
        put(KeyConstants.decodeString(""), 3L);
    }

}
