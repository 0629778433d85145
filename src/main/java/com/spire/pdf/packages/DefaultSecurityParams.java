package com.spire.pdf.packages;

public class DefaultSecurityParams extends CipherSpec3 {
    public DefaultSecurityParams() {
        super(NullMismatchMessages.decryptString(""), null, true, 2, 4, 192, 128);
    }
}
