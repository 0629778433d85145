/*
 * Abstract contract for an encoder that reports image height and width, turns an Image into bytes
 * and writes itself to an endian-aware output stream.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class PixelEncoder {
    public abstract int getHeight();

    public abstract int getWidth();

    public abstract byte[] toBytes(Image imag);

    public abstract void writeTo(EndianOutputStream endianOutputStream) throws IOException;
}
