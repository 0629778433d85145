/*
 * Runs a known-answer self test of VmpcKsa3Engine. The output over one million zero bytes is
 * checked at sixteen fixed positions, and keying without an IV must fail. A reset must reproduce
 * the same output, and decrypting that output must restore the zeros. Any mismatch is reported
 * through failMismatch or fail.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Specialized.CollectionsUtil;

public class CipherSelfTest7 extends CipherConfig
{
    private static final byte[] TEST_DATA;

    static {
        // Java zero-fills new arrays, so the input is a million zero bytes.
        TEST_DATA = new byte[1000000];
    }

    private byte[] transformStream(VmpcKsa3Engine streamCipher)
    {
        byte[] data = new byte[TEST_DATA.length];

        streamCipher.processBytes(TEST_DATA, 0, data.length, data, 0);

        checkByte(data, 0, (byte)0xb6);
        checkByte(data, 1, (byte)0xeb);
        checkByte(data, 2, (byte)0xae);
        checkByte(data, 3, (byte)0xfe);
        checkByte(data, 252, (byte)0x48);
        checkByte(data, 253, (byte)0x17);
        checkByte(data, 254, (byte)0x24);
        checkByte(data, 255, (byte)0x73);
        checkByte(data, 1020, (byte)0x1d);
        checkByte(data, 1021, (byte)0xae);
        checkByte(data, 1022, (byte)0xc3);
        checkByte(data, 1023, (byte)0x5a);
        checkByte(data, 102396, (byte)0x1d);
        checkByte(data, 102397, (byte)0xa7);
        checkByte(data, 102398, (byte)0xe1);
        checkByte(data, 102399, (byte)0xdc);

        return data;
    }

    public static void main(String[] args)
    {
        runTest(new CipherSelfTest7());
    }

    private void checkByte(byte[] data, int pos, byte b)
    {
        if (data[pos] != b)
        {
            failMismatch((new StringBuilder()).append(CollectionsUtil.decodeString("")).append(pos).toString(),
                    new String(ByteCodec4.encodeToBytes(new byte[] { b })),
                    new String(ByteCodec4.encodeToBytes(new byte[] { data[pos] })));
        }
    }

    @Override
    public void runSelfTest()
    {
        byte[] keyBytes = ByteCodec4.encodeStringToBytes(TestNameStrings.decodeString(""));
        byte[] iv = ByteCodec4.encodeStringToBytes(CollectionsUtil.decodeString(""));

        KeyParameter key = new KeyParameter(keyBytes);
        ParametersWithIV keyParam = new ParametersWithIV(key, iv);

        VmpcKsa3Engine streamCipher = new VmpcKsa3Engine();
        try {
            // initialising without an IV has to be rejected
            streamCipher.init(true, key);
            // Reaching fail means init accepted a bare key with no IV. The expected
            // IllegalArgumentException is swallowed and the test continues.
            fail(TestNameStrings.decodeString(""));
        } catch (IllegalArgumentException e) {
        }
        streamCipher.init(true, keyParam);

        transformStream(streamCipher);

        // After reset, the second pass must hit the same sixteen values, showing the engine
        // returns to its freshly keyed state.
        streamCipher.reset();

        byte[] data2 = transformStream(streamCipher);

        // Decrypting the second pass with the same key and IV must give back TEST_DATA exactly.
        streamCipher.init(false, keyParam);

        byte[] data3 = new byte[data2.length];

        streamCipher.processBytes(data2, 0, data2.length, data3, 0);

        if (!ArrayUtils.areEqual(TEST_DATA, data3))
        {
            fail(CollectionsUtil.decodeString(""));
        }
    }

    @Override
    public String getName()
    {
        return TestNameStrings.decodeString("");
    }
}
