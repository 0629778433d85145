/*
 * Gives its signature parent new rules, a font loader and an error handler.
 */
package com.spire.pdf.packages;

public class DefaultConverter extends RsaSignatureSpi {
    public DefaultConverter() {
        super(new ChronologyRules(), new FontLoader(), new ErrorHandler(null));
    }
}
