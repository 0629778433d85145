/*
 * Constructs a style by passing getDefaultStyle(), operandStack and caches up to StyleBase.
 */
package com.spire.pdf.packages;

public class DefaultStyle2 extends StyleBase {

    public DefaultStyle2() {
        super(getDefaultStyle(), operandStack, caches);
    }


}
