/*
 * A PbeKeyFactory2 with every constructor argument fixed, so all instances are configured alike.
 */
package com.spire.pdf.packages;

public class DefaultSecurityParams extends PbeKeyFactory2 {
    public DefaultSecurityParams() {
        super(NullMismatchMessages.decryptString(""), null, true, 2, 4, 192, 128);
    }
}
