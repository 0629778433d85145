/*
 * Mutable record of flags, offset and timestamp, with a SIZE constant.
 */
package com.spire.pdf.packages;

public class RecordHeader2
{
    public  static final int SIZE = 8;
    
    public int flags;
    public int offset;
    public long timestamp;
}
