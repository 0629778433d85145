/*
 * Binds the cipher adapter base to an IsaacCipher, passing zero as the second argument.
 */
package com.spire.pdf.packages;

public class DefaultOptions extends CipherSpiAdapter2 {
    public DefaultOptions() {
        super(new IsaacCipher(), 0);
    }
}
