package com.spire.pdf.packages;

/**
 * Code page 20004, traditional Chinese (TeleText Taiwan). Its double-byte table is not had here (neither the
 * platform's character sets nor ICU4J on the registry hold it), so only its ASCII half converts;
 * other bytes and characters are replaced, as the sibling DBCS code pages replace what they cannot map.
 */
public class Cp20004Encoding extends CharsetCodePage {
    public Cp20004Encoding() {
        super(20004, "US-ASCII");
    }
}
