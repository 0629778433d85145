/*
 * Holds a fixed-length byte array together with a one-byte tag, and passes the optional owner and
 * the length to BaseRef. toHexDump and toString build text from labels, the tag and the bytes, and
 * print each byte as an unsigned value from 0 to 255 through the & 0xFF mask.
 */
package com.spire.pdf.packages;

import com.spire.pdf.security.PdfSignature;

public abstract class ByteBlock5 extends BaseRef {
    public byte[] data;
    public byte tag;

    public ByteBlock5(int length, byte tag){
        super(null, length);
        this.data = new byte[length];
        this.tag = tag;
    }

    public ByteBlock5(AxisValue owner, int length, byte tag){
        super(owner, length);
        this.tag = tag;
        this.data = new byte[length];
    }

    public String toHexDump(){
        StringBuilder text = new StringBuilder(LabelStrings.decode("") + defaultValue);
        StrBuilder.appendIfNotNull(text, PdfSignature.decodeString("") + (tag & 0xFF) + defaultValue);

        // Loops up to the inherited index rather than data.length, so only the first index bytes
        // are printed, and index must not exceed the array length.
        for (int i = 0; i < index; ++i){
            StrBuilder.appendIfNotNull(text, LabelStrings.decode("") + i + PdfSignature.decodeString("") + (data[i] & 0xFF) + defaultValue);
        }

        return StrBuilder.appendIfNotNull(text, "").toString();
    }

    public byte getByte(int index){
        return data[index];
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder(PdfSignature.decodeString(""));
        StrBuilder.appendIfNotNull(sb, LabelStrings.decode("") + (tag & 0xFF));
        StrBuilder.appendIfNotNull(sb, PdfSignature.decodeString("") + (tag & 0xFF));

        return StrBuilder.appendIfNotNull(sb, "").toString();
    }
}
