/*
 * Configures BaseBlockCipher with a fixed name and 64 as its second argument.
 */
package com.spire.pdf.packages;

public class DefaultBlockCipher2 extends BaseBlockCipher {

    public DefaultBlockCipher2() {
        super(SelectionNotifier.decodeString(""), 64);
    }
}
