/*
 * Fills a key-to-number map at construction with sixteen entries whose keys are decoded strings.
 * Keys from PdfDocument3's decoder map to 0 through 3, and keys from TextDecoder's decoder map to
 * 4 through 7, with each number put twice per decoder. How a repeated key is handled is up to
 * TypeMapBase.
 */
package com.spire.pdf.packages;

public final class ChannelTable extends TypeMapBase {
    public ChannelTable(Class keyClass, Class valueClass) {
        super(keyClass, valueClass);
        this.put(PdfDocument3.decodeString(""), 0x02L);
        this.put(TextDecoder.decodeString(""), 0x06L);
        this.put(PdfDocument3.decodeString(""), 0x00L);
        this.put(TextDecoder.decodeString(""), 0x04L);
        this.put(PdfDocument3.decodeString(""), 0x03L);
        this.put(TextDecoder.decodeString(""), 0x07L);
        this.put(PdfDocument3.decodeString(""), 0x01L);
        this.put(TextDecoder.decodeString(""), 0x05L);
        this.put(PdfDocument3.decodeString(""), 0x01L);
        this.put(TextDecoder.decodeString(""), 0x05L);
        this.put(PdfDocument3.decodeString(""), 0x03L);
        this.put(TextDecoder.decodeString(""), 0x07L);
        this.put(PdfDocument3.decodeString(""), 0x00L);
        this.put(TextDecoder.decodeString(""), 0x04L);
        this.put(PdfDocument3.decodeString(""), 0x02L);
        this.put(TextDecoder.decodeString(""), 0x06L);
    }
}
