/*
 * Fixes the parent key factory's settings to one preset combination of values.
 */
package com.spire.pdf.packages;

public class DefaultParameters extends PbeKeyFactory2 {
    public DefaultParameters() {
        super(CipherStrings.decrypt(""), null, false, 2, 6, 256, 0);
    }
}
