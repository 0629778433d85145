/*
 * Contract of three calls: a readiness check, key setup, and a boolean operation that may throw
 * CodecException or IOException.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public interface SecurityHandler
{
    boolean isReady();

    void setKey( int mode,byte[] key,byte[] data);

    boolean decryptObject(int mode,byte[] key,int data,byte[] data2,byte[] data3)
            throws CodecException,IOException;
}
