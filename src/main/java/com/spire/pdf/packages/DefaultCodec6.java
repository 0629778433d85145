/*
 * Builds a codec from defaultSettings(), with DEFAULT_PARAMETER passed for both remaining
 * arguments.
 */
package com.spire.pdf.packages;

public class DefaultCodec6 extends CodecBase {
    public DefaultCodec6() {
        super(defaultSettings(), DEFAULT_PARAMETER, DEFAULT_PARAMETER);
    }
}
