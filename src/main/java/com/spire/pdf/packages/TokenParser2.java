/*
 * Turns a textual attribute value into an ASN.1 object chosen by its type. A leading '#' means hex
 * read from index 1; otherwise the type picks an ASCII, date, octet or text string, with text as
 * the fallback.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class TokenParser2 extends ParserBase{
    @Override
    public AsnObject parseToken(ObjectIdentifier2 finalType, String newTag) {
        // The hex check comes before backslash stripping, so "\#41" is not read as hex but kept as
        // the string "#41".
        if (newTag.length() != 0 && newTag.charAt(0) == '#') {
            try {
                return parseHex(newTag, 1);
            } catch (IOException e) {
                throw new RuntimeException(StringCipherC.decodeMessage("") + finalType.getIdentifier());
            }
        } else {
            if (newTag.length() != 0 && newTag.charAt(0) == '\\') {
                newTag = newTag.substring(1);
            }

            if (finalType.equals(Asn1Holder2.KEY_ONE) || finalType.equals(Asn1Holder2.KEY_TWO)) {
                return new AsciiString(newTag);
            } else if (finalType.equals(Asn1Holder2.DATE_KEY)) {
                return new DateValue2(newTag);
            } else {
                return !finalType.equals(Asn1Holder2.OCTET_KEY_A) && !finalType.equals(Asn1Holder2.OCTET_KEY_B) && !finalType.equals(Asn1Holder2.OCTET_KEY_C) && !finalType.equals(Asn1Holder2.OCTET_KEY_D) ? new TextString(newTag) : new DerOctetString(newTag);
            }
        }
    }
}
