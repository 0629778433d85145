/*
 * A KeyGeneratorImpl preset with the value 128 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class DefaultFieldSettings extends KeyGeneratorImpl {
    public DefaultFieldSettings() {
        super("", 128, new KeyGeneratorBase());
    }
}
