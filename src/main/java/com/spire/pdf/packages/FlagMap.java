/*
 * Enum converter whose constructor registers five named flags under the codes 1, 2, 0, 8 and 4, in
 * that order.
 */
package com.spire.pdf.packages;

public final class FlagMap extends FlagEnumConverter {
    public FlagMap(Class keyClass, Class valueClass) {
        super(keyClass, valueClass);
        this.addFlag(FlagNames.decodeString(""), 1);
        this.addFlag(FlagNames2.decodeString(""), 2);
        this.addFlag(FlagNames.decodeString(""), 0);
        this.addFlag(FlagNames2.decodeString(""), 8);
        this.addFlag("", 4);
    }

}
