/*
 * Configures KeyGeneratorImpl with a decoded string, 80 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class DefaultFilter3
  extends KeyGeneratorImpl {
    public DefaultFilter3() {
        super(ParserBuilder.decodeString(""), 80, new KeyGeneratorBase());
    }
}
