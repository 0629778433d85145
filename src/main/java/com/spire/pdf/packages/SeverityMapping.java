/*
 * Type map with two values: 0 under a decoded name, Warning as 1.
 */
package com.spire.pdf.packages;

public final class SeverityMapping extends TypeMapBase {
    public SeverityMapping(final Class item, final Class item2) { super(item, item2); addValue(EncodeContext.decode(""), 0L); addValue("Warning", 0x01L);}
}
