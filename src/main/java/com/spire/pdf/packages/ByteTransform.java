/*
 * Defines a byte transform: init sets direction and parameters, processBytes handles chunks,
 * doFinal finishes.
 */
package com.spire.pdf.packages;

public interface ByteTransform
{
    String getAlgorithmName();
    
    void init(boolean forEncryption, CipherParameters2 params);

    byte[]  processBytes(byte[] in, int inOff, int len);

    byte[]  doFinal(byte[] in, int inOff, int len) throws PdfException8;
}
