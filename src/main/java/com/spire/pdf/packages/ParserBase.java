package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Turns the text value of a distinguished-name attribute into its ASN.1 value:
 * the subclass chooses the string type by the attribute; a value that begins
 * with '#' is the hex of a DER encoding.
 */
public abstract class ParserBase {

    public abstract AsnObject parseToken(ObjectIdentifier2 type, String value);

    /** The DER object whose hex digits the text holds from the offset on. */
    protected AsnObject parseHex(String text, int offset) throws IOException {
        byte[] data = new byte[(text.length() - offset) / 2];
        for (int i = 0; i < data.length; i++) {
            int at = offset + 2 * i;
            data[i] = (byte) Integer.parseInt(text.substring(at, at + 2), 16);
        }
        return AsnObject.fromByteArray(data);
    }
}
