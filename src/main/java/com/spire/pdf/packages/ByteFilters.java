/*
 * Wraps three byte-array codecs behind one call each, so a caller passes raw bytes and parameters
 * and gets the processed bytes back. decodeLzw streams the input through an LzwCodec, decodeFlate
 * passes it to an LzwEncoder's compress, and decodeStreamBytes hands it with the predictor to a
 * PackBitsCodec.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class ByteFilters {

    public byte[] decodeLzw(byte[] b, int predictor, int colors, int optimize) throws IOException {        
        ByteArrayInputStream bais = new ByteArrayInputStream(b);
        LzwCodec lzw = new LzwCodec(predictor, optimize);
        return lzw.decode(bais, colors);
    }
    
    public byte[] decodeFlate(byte[] b, int predictor, int colors, boolean reversePredictor) throws IOException {        
        LzwEncoder lzwEncoder = new LzwEncoder(predictor, colors, reversePredictor);
        return lzwEncoder.compress(b);
    }

    public byte[] decodeStreamBytes(byte[] b, int predictor, int colors) throws CodecException, IOException {        
        PackBitsCodec codec = new PackBitsCodec();
        return codec.decompress(b, predictor);
    }

}
