/*
 * Extends BlockCipher with short-indexed reads and seeks, writing, flushing, slicing and
 * duplication.
 */
package com.spire.pdf.packages;

public interface ByteStream extends BlockCipher
{

    byte[] readBytes(short limit);

    void setPosition(short pos);

    void write(DataBlock2 output);

    void flush();

    BlockCipher getSource();

    ByteStream slice();

    ByteStream duplicate();
}
