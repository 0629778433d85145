/*
 * Self-check of ASN.1 encoding: it builds one sample of many object kinds, DER-writes them one
 * after another into a memory buffer, parses them back in the same order and requires each decoded
 * object to equal its original and share its hash code. The outcome is a ResultRecord whose
 * message starts with getKindName(); main runs the check and prints the result.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Date;

public class SerializationRoundTrip implements ObjectKind {
    public static void main(String[] strArr) {
        CheckResult result = new SerializationRoundTrip().getKind();
        System.out.println(result);
    }

    @Override
    public String getKindName() {
        return PasswordEncryptor.unscramble("");
    }

    @Override
    public CheckResult getKind() {
        byte[] bArr = new byte[0];
        // The samples cover strings, integers, booleans, null, tagged and application objects,
        // sets, sequences and a date built from the current time, so each run encodes a different
        // date.
        AsnObject[] AsnObjectS = {new ByteChunkSequence(bArr), new Asn1Integer3(new DerOctetString(PasswordEncryptor.unscramble(""))), new BerIndefiniteSequence(new DerOctetString(AltDecoder.decode(""))), new BerTaggedObject(0, new DerOctetString(PasswordEncryptor.unscramble(""))), new ApplicationSpecificObject(0, bArr), new BitString(bArr), new BmpString(AltDecoder.decode("")), new DerBoolean(true), new DerBoolean(false), new Enumerated(100), new DateValue2(PasswordEncryptor.unscramble("")), new OctetString(AltDecoder.decode("")), new AsciiString(PasswordEncryptor.unscramble("")), new IntegerValue(1000L), new Asn1Null(), new NumericString(AltDecoder.decode("")), new ObjectIdentifier2(PasswordEncryptor.unscramble("")), new ByteStream2(bArr), new DerOctetString(AltDecoder.decode("")), new CachedSequence(new DerOctetString(PasswordEncryptor.unscramble(""))), new DerSet(new DerOctetString(AltDecoder.decode(""))), new TextString(PasswordEncryptor.unscramble("")), new Asn1Wrapper(0, new DerOctetString(AltDecoder.decode(""))), new HexString(bArr), new PdfStringValue(new Date()), new TeletexString(PasswordEncryptor.unscramble("")), new StringObject(AltDecoder.decode(""))};
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DerWriter derWriter = new DerWriter(byteArrayOutputStream);
            int i = 0;
            // Objects are written back to back, and the parse loop below relies on reading them in
            // exactly this order.
            while (i != AsnObjectS.length) {
                int i3 = i + 1;
                derWriter.writeEncodable(AsnObjectS[i]);
                i = i3;
            }
            AsnObject[] AsnObjectArr = new AsnObject[AsnObjectS.length];
            ParserStream ParserStream = new ParserStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
            // One read per written object; a stream shorter than expected makes readObject fail or
            // return null, and the catch turns that into a failed result.
            for (int i2=0;i2!=AsnObjectS.length; i2++){
                AsnObject decoded = ParserStream.readObject();
                if (decoded.equals(AsnObjectS[i2])) {
                    // Equal objects must also have equal hash codes, so a mismatch fails even when
                    // equals passed.
                    if (decoded.hashCode() != AsnObjectS[i2].hashCode()) {
                        return new ResultRecord(false, (getKindName() + AltDecoder.decode("")) + decoded.getClass());
                    }
                } else {
                    return new ResultRecord(false, (getKindName() + PasswordEncryptor.unscramble("")) + decoded.getClass());
                }
            }
            return new ResultRecord(true, getKindName() + AltDecoder.decode(""));
        } catch (Exception e) {
            // Any exception during writing or parsing gives a failed result that carries the
            // exception itself.
            return new ResultRecord(false, (getKindName() + PasswordEncryptor.unscramble("")) + e.toString(), e);
        }
    }
}
