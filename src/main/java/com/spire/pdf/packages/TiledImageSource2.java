/*
 * Configures PbeKeyFactory2 with a fixed name, Config2.KEY_ALGORITHM and constant settings.
 */
package com.spire.pdf.packages;

public class TiledImageSource2 extends PbeKeyFactory2 {
    public TiledImageSource2() {
        super(StringDecoderC6.decodeString(""),Config2.KEY_ALGORITHM,true,0,1,64,64);
    }
}
