/*
 * Keyed engine interface that encrypts or decrypts data one block per call.
 */
package com.spire.pdf.packages;

public interface BlockCipherEngine4
{
    public void setKey(byte[] key);

    public int getBlockSize();

    public int processBlock(
        byte[] in,
        byte[] out,
        boolean isEncryption);
}
