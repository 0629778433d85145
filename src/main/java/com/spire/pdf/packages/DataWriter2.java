/*
 * Adds to Signer a byte array that can be set and read back, and a closed flag.
 */
package com.spire.pdf.packages;

public interface DataWriter2 extends Signer
{
    void setData(byte[] data) throws PdfException8;


    boolean isClosed();


    byte[] getData();
}
