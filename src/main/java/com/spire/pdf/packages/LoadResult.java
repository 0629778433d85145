package com.spire.pdf.packages;

/**
 * What a read from a data source gave: the bytes and their length, or, when it failed, the error
 * text; status is 0 when the read went through and 2 when it failed.
 */
public class LoadResult {
    public byte[] data;

    public int length;

    public int status;

    public String error;
}
