/*
 * CodecFilter built around a new CodecEngine for each instance.
 */
package com.spire.pdf.packages;

public class DefaultCodec3 extends CodecFilter {
    public DefaultCodec3(){
        super(new CodecEngine());
    }
}
