package com.spire.pdf.packages;

/**
 * Code page 20005, traditional Chinese (Wang Taiwan). Its double-byte table is not had here (neither the
 * platform's character sets nor ICU4J on the registry hold it), so only its ASCII half converts;
 * other bytes and characters are replaced, as the sibling DBCS code pages replace what they cannot map.
 */
public class Cp20005Encoding extends CharsetCodePage {
    public Cp20005Encoding() {
        super(20005, "US-ASCII");
    }
}
