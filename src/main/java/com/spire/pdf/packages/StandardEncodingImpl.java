package com.spire.pdf.packages;

/**
 * The StandardEncoding of PDF (Adobe's standard Latin encoding): the glyph name of each
 * character code, as the standard encoding table of FontEncodingTable gives it.
 */
public class StandardEncodingImpl extends EncodingMap4 {

    public StandardEncodingImpl() {
        for (int code = 0; code < FontEncodingTable.standardCodes.length; code++) {
            int stringId = FontEncodingTable.standardCodes[code];
            if (stringId != 0) {
                addGlyph(code, FontEncodingTable.standardNames[stringId]);
            }
        }
    }
}
