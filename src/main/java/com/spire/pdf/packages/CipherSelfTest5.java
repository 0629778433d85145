/*
 * Runs a block cipher self-test. A table of 24 vectors, some built as CipherEntry and some as
 * IteratedCipherSpec with a count of 10000, goes to the CipherChain superclass together with an
 * engine and a 16-byte key parameter. process calls the inherited process first and then adds its
 * own init checks on a second engine instance. Those checks confirm that init accepts a 16-byte
 * key but raises IllegalArgumentException for a 6-byte key and for IV parameters that carry no
 * key. main is the entry point, and getLabel gives the name returned for the test.
 */
package com.spire.pdf.packages;

/**
 * The CipherChain constructor takes the vector table, the engine under test and the initial key
 * parameter.
 */
public class CipherSelfTest5
    extends CipherChain
{
    /**
     * Each entry gets, in order: its position (0 to 23, matching its index in the array), a fresh
     * BlockCipherEngine, a key made by turning a decoded or literal string into bytes, and two
     * decoded strings whose roles CipherEntry and IteratedCipherSpec define. IteratedCipherSpec
     * entries also take 10000 as their second argument. The array is public and static, so every
     * instance and every other class reading it sees the same table.
     */
    public static CipherConfig[] vectors = new CipherConfig[]
    {
        new CipherEntry(0, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(KeyConverter2.decode(""))),
                              TextDecoder.decode(""),
                              KeyConverter2.decode("")),
        new CipherEntry(1, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(TextDecoder.decode(""))),
                             KeyConverter2.decode(""),
                             TextDecoder.decode("")),
        new IteratedCipherSpec(2, 10000, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(KeyConverter2.decode(""))),
                              TextDecoder.decode(""),
                              KeyConverter2.decode("")),
        new IteratedCipherSpec(3, 10000, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(TextDecoder.decode(""))),
                              KeyConverter2.decode(""),
                              TextDecoder.decode("")),
        new CipherEntry(4, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(KeyConverter2.decode(""))),
                             TextDecoder.decode(""),
                             KeyConverter2.decode("")),
        new IteratedCipherSpec(5, 10000, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(TextDecoder.decode(""))),
                                    KeyConverter2.decode(""),
                                    TextDecoder.decode("")),
        new CipherEntry(6, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes("0000000000000000000000000000000000000000000000000000000000000000")),
                             KeyConverter2.decode(""),
                             TextDecoder.decode("")),
        new IteratedCipherSpec(7, 10000, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(KeyConverter2.decode(""))),
                                    TextDecoder.decode(""),
                                    KeyConverter2.decode("")),

        new CipherEntry(8, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(TextDecoder.decode(""))),
                             KeyConverter2.decode(""),
                             TextDecoder.decode("")),
        new CipherEntry(9, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(KeyConverter2.decode(""))),
                             TextDecoder.decode(""),
                             KeyConverter2.decode("")),
        new IteratedCipherSpec(10, 10000, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(TextDecoder.decode(""))),
                                    KeyConverter2.decode(""),
                                    TextDecoder.decode("")),
        new IteratedCipherSpec(11, 10000, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(KeyConverter2.decode(""))),
                                TextDecoder.decode(""),
                                KeyConverter2.decode("")),
        new CipherEntry(12, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(TextDecoder.decode(""))),
                              KeyConverter2.decode(""),
                              TextDecoder.decode("")),
        new IteratedCipherSpec(13, 10000, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(KeyConverter2.decode(""))),
                                TextDecoder.decode(""),
                                KeyConverter2.decode("")),
        new CipherEntry(14, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes("0000000000000000000000000000000000000000000000000000000000000000")),
                                TextDecoder.decode(""),
                                KeyConverter2.decode("")),
        new IteratedCipherSpec(15, 10000, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(TextDecoder.decode(""))),
                                 KeyConverter2.decode(""),
                                 TextDecoder.decode("")),
        new CipherEntry(16, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(KeyConverter2.decode(""))),
                                 TextDecoder.decode(""),
                                 KeyConverter2.decode("")),
        new CipherEntry(17, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(TextDecoder.decode(""))),
                                 KeyConverter2.decode(""),
                                 TextDecoder.decode("")),
        new IteratedCipherSpec(18, 10000, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(KeyConverter2.decode(""))),
                                 TextDecoder.decode(""),
                                 KeyConverter2.decode("")),
        new IteratedCipherSpec(19, 10000, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(TextDecoder.decode(""))),
                                 KeyConverter2.decode(""),
                                 TextDecoder.decode("")),
        new CipherEntry(20, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(KeyConverter2.decode(""))),
                                 TextDecoder.decode(""),
                                 KeyConverter2.decode("")),
        new IteratedCipherSpec(21, 10000, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(TextDecoder.decode(""))),
                                 KeyConverter2.decode(""),
                                 TextDecoder.decode("")),
        new CipherEntry(22, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes("0000000000000000000000000000000000000000000000000000000000000000")),
                                 KeyConverter2.decode(""),
                                 TextDecoder.decode("")),
        new IteratedCipherSpec(23, 10000, new BlockCipherEngine(), new KeyParameter(ByteCodec4.encodeStringToBytes(KeyConverter2.decode(""))),
                                 TextDecoder.decode(""),
                                 KeyConverter2.decode(""))
    };

    /**
     * This is a separate instance from the engine handed to the superclass, so the init checks in
     * process act on their own object.
     */
    private BlockCipher3 cipher2 = new BlockCipherEngine();

    public CipherSelfTest5()
    {
        // The superclass receives its own fresh engine and a KeyParameter over a new 16-byte
        // array.
        super(vectors, new BlockCipherEngine(),  new  KeyParameter(new byte[16]));
    }

    public static void main(
        String[]    args)
    {
        // runTest is inherited. It receives a new instance, so each run starts with its own
        // cipher2.
        runTest(new CipherSelfTest5());
    }

    @Override
    public void process() throws Exception {
        // The inherited checks run first. An exception thrown by them leaves process before any of
        // the init checks below.
        super.process();

        byte[] key = new byte[16];

        // A 16-byte key must be accepted. This call is outside both try blocks, so an
        // IllegalArgumentException here ends process instead of counting as a pass.
        cipher2.init(true, new KeyParameter(key));

        try
        {
            byte[] shortKey = new byte[6];

            // A 6-byte key is expected to be rejected. The IllegalArgumentException that init
            // should throw is caught below and counts as success.
            cipher2.init(true, new KeyParameter(shortKey));

            // fail is reached only when init accepted the 6-byte key.
            fail(KeyConverter2.decode(""));
        }
        catch (IllegalArgumentException e)
        {
            // pass
        }

        try
        {
            byte[] iv = new byte[16];

            // The parameters wrap a null key with a 16-byte IV, and init must raise
            // IllegalArgumentException for them. Any other exception type is not caught and
            // propagates out of process.
            cipher2.init(true, new ParametersWithIV(null, iv));

            // fail is reached only when init accepted parameters that have no key.
            fail(TextDecoder.decode(""));
        }
        catch (IllegalArgumentException e)
        {
            // pass
        }
    }

    @Override
    public String getLabel() {
        // The decoded string is returned as this test's label.
        return TextDecoder.decode("");
    }
}
