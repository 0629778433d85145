/*
 * An ASN.1 self-test that parses nested application-specific objects and checks tag numbers. It
 * first checks that two inner tagged objects carry tags 32 and 33, both when read and after
 * re-encoding. It then checks application tag 97 from a second sample. Finally, it round-trips 100
 * randomly sized tags through encoding and parsing.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.SecureRandom;

/**
 * ASN.1 标签的编解码测试
 */
public class TagRoundTripTest extends SelfTestBase {

    public byte[] tagBytes = Base64Codec2.encodeStringToBytes(TagStringDecoder.decode(""));
    public byte[] valueBytes = ByteCodec4.encodeStringToBytes(TagStringDecryptor.decrypt(""));

    public static void main(String[] args) {
        runSuite(new TagRoundTripTest());
    }

    @Override
    public void runTest() throws IOException {
        // obtain object's asn.1 value
        ApplicationSpecificObject ena = (ApplicationSpecificObject) new ParserStream(tagBytes).readObject();
        ApplicationSpecificObject ena1 = (ApplicationSpecificObject) new ParserStream(ena.getOctets()).readObject();
        ParserStream reader = new ParserStream(ena1.getOctets());

        TaggedObject eoa = (TaggedObject) reader.readObject();
        if (eoa.getTagNo() != 32) {
            fail(TagStringDecoder.decode(""));
        }

        // Re-encodes and re-parses each object to confirm the tag number survives a round trip.
        TaggedObject tagObj = (TaggedObject) AsnObject.fromByteArray(eoa.getEncoded());

        if (tagObj.getTagNo() != 32) {
            fail(TagStringDecryptor.decrypt(""));
        }

        eoa = (TaggedObject) reader.readObject();
        if (eoa.getTagNo() != 33) {
            fail(TagStringDecoder.decode(""));
        }

        tagObj = (TaggedObject) AsnObject.fromByteArray(eoa.getEncoded());

        if (tagObj.getTagNo() != 33) {
            fail(TagStringDecryptor.decrypt(""));
        }

        // application tag test

        ena = (ApplicationSpecificObject) new ParserStream(valueBytes).readObject();
        if (ena.getTagNo() != 97) {
            fail(TagStringDecoder.decode(""));
        }

        // The application tag must also survive encoding and reparsing.
        ena = (ApplicationSpecificObject) AsnObject.fromByteArray(ena.getEncoded());

        if (ena.getTagNo() != 97) {
            fail(TagStringDecryptor.decrypt(""));
        }

        // test encoding with long tags
        SecureRandom sr = new SecureRandom();

        for (int count = 0; count < 100; count++) {
            // The shift amount is ((nextInt >>> 1) % 26) + 1, which lies between 1 and 26. This
            // gives non-negative tags from at most 31 bits down to 6 bits, so multi-byte tag
            // encodings are exercised.
            int tag = sr.nextInt() >>> (sr.nextInt() >>> 1) % 26 + 1;

            // Encodes a one-byte object with the random tag and expects the same tag back after
            // parsing.
            ena = (ApplicationSpecificObject) AsnObject.fromByteArray((new ApplicationSpecificObject(tag,
                    new byte[]{1})).getEncoded());
            if (ena.getTagNo() != tag) {
                fail(new StringBuilder().insert(
                        0,
                        TagStringDecoder.decode(
                                ""))
                        .append(tag).append(TagStringDecryptor.decrypt("")).toString());
            }
        }
    }

    @Override
    public String testName() {
        return "Tag";
    }
}
