/*
 * Test that checks BitFlags.verifyBit against fixed index-to-mask pairs, then parses an encoded
 * bit string and compares the formatted CertificateList built from it with one built from the int
 * 0x35.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class PermissionBitsTest
    extends CipherConfig
{
    private static final byte[] TEST_KEY = Base64Codec2.decode(EncodedStrings.decodeString(
        ""));

    public static void main(String[] args)
    {
        runTest(new PermissionBitsTest());
    }

    @Override
    public String getName()
    {
        return EncodedStrings.decodeString("");
    }

    private void verifyEncodedKey() throws IOException
    {
        // TEST_KEY must parse as a BitString; any other object type makes this cast throw.
        BitString perm = (BitString)(new ParserStream(TEST_KEY).readObject());

        CertificateList p1 = new CertificateList(perm);
        CertificateList p2 = new CertificateList(0x35);

        if (!areEqual(p1.format(""), p2.format("")))
        {
            fail(ImageParams2.decryptString(""));
        }
    }

    @Override
    public void performTest() throws IOException
    {
        // Indices count from the most significant bit of each byte: index i maps to 1 << (8*(i/8)
        // + 7 - i%8), so 9 gives 1 << 14 and 25 gives 1 << 30.
        BitFlags.verifyBit(0, 1 << 7); // bit 8
        BitFlags.verifyBit(1, 1 << 6); // bit 7
        BitFlags.verifyBit(2, 1 << 5); // bit 6
        BitFlags.verifyBit(3, 1 << 4); // bit 5
        BitFlags.verifyBit(4, 1 << 3); // bit 4
        BitFlags.verifyBit(5, 1 << 2); // bit 3
        BitFlags.verifyBit(6, 1 << 1); // bit 2
        BitFlags.verifyBit(7, 1 << 0); // bit 1

        BitFlags.verifyBit(8, 1 << 15); // bit 16
        BitFlags.verifyBit(9, 1 << 14); // bit 15

        BitFlags.verifyBit(14, 1 << 9); // bit 10
        BitFlags.verifyBit(15, 1 << 8); // bit 9

        BitFlags.verifyBit(16, 1 << 23); // bit 24
        BitFlags.verifyBit(17, 1 << 22); // bit 23

        BitFlags.verifyBit(25, 1 << 30); // bit 31

        verifyEncodedKey();
    }
}
