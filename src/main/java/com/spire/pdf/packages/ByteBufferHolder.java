package com.spire.pdf.packages;

public class ByteBufferHolder {

    public byte[] primaryBytes;
    public byte[] secondaryBytes;
    public byte marker;

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decryptString(Object enc) {
        return (String) enc;
    }

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decode(String value) {
        return value;
    }
}
