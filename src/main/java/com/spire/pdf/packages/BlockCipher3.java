/*
 * Contract for a block cipher: set it up once for a direction and parameters, then transform data
 * one fixed-size block at a time, resetting between messages.
 */
package com.spire.pdf.packages;

public interface BlockCipher3
{
    public void init(boolean encrypting, CipherParameters2 params)     throws IllegalArgumentException;

    public String getAlgorithmName();

    public int getBlockSize();

    public int processBlock(
        byte[]  in,
        int     inOff,
        byte[]  out,
        int     outOff)
        throws DataLengthException, IllegalStateException;

    public void reset();
}
