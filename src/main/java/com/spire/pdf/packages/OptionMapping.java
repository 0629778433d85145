/*
 * Registers two names with TypeMapBase: "None" as 1 and a second name as 2.
 */
package com.spire.pdf.packages;

public final class OptionMapping extends TypeMapBase {
    public OptionMapping(Class<?> keyType, Class<?> valueType) {
        super(keyType, valueType);
        addMapping("None", 1L);
        addMapping(EncodedStrings.decodeString(""), 2L);
    }
}
