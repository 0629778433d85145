package com.spire.pdf.packages;

/**
 * A rendering hint key of KeyedValueMap2: it takes the TagValue entries made for it.
 */
public class KeyValueTag extends MapKey {

    public KeyValueTag(int index) {
        super(index);
    }

    @Override
    public boolean matches(Object value) {
        return value instanceof TagValue && TagValue.getHandle((TagValue) value) == this;
    }
}
