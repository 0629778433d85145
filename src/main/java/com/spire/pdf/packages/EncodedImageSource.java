/*
 * Base for image readers that hold colour parameters, a palette-like alphaData array and the raw
 * encoded bytes. The constructor wraps rawData in an input stream for a subclass's readRows to
 * consume, and also creates a BaseParser2 with capacity argument 73.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public abstract class EncodedImageSource
{
    public final ByteArrayInputStream input;
    public final ImageCodecParams colorSpace;
    public final byte[] alphaData;
    public final byte[] rawData;
    public final BaseParser2 buffer;

    public EncodedImageSource(final ImageCodecParams colorSpace,
                              final byte[] alphaData,
                              final byte[] rawData)
    {
        this.colorSpace = colorSpace;
        this.alphaData = alphaData;
        this.rawData = rawData;
        this.buffer = new BaseParser2(73);
        this.input = new ByteArrayInputStream(rawData);
    }

    public static String decodeString(Object object){
        // Walks the string from its last character, XOR-ing characters alternately with 0x6b and
        // 0x59, so the key used depends on distance from the end. The output has the same length.
        String str = (String) object;
        int n = str.length();
        char[] chars = new char[n];
        for(int i=n-1;i>=0 ;i--){
            chars[i] = (char)( str.charAt(i) ^ 0x6b);
            if(--i < 0) break;
            chars[i] = (char)( str.charAt(i) ^ 0x59);
        }
        return new String(chars);
    }

    public int readArgb(int i)
    {
        // Entry i takes the four bytes at i·4 and reads them in blue, green, red order. The fourth
        // byte is ignored because alpha is forced to fully opaque.
        int red = (int)alphaData[i*4 + 2] & 0xff ;
        red <<=  16;
        int green = (int)alphaData[i*4 + 1] & 0xff ;
        green <<=  8;
        int blue = (int)alphaData[i*4 + 0] & 0xff ;
        // alpha is always fully opaque
        return 0xff000000 | red | green | blue;
    }

    public abstract void readRows(final Image image) throws CodecException, IOException;
}
