/*
 * Self-test driver that builds three CipherEntry cases and runs them in array order when
 * runSelfTest calls runTests. Each case pairs a DesBlockCipher with an EAa built through
 * ByteTextCodec from the same text.
 */
package com.spire.pdf.packages;

public class HexCodecRunner
        extends SelfTestBase {
    public CipherEntry[] codecs;

    public HexCodecRunner() {
        codecs = new CipherEntry[]
        {
            new CipherEntry(0, new DesBlockCipher(),
            new EAa(
                    ByteTextCodec.decode("0123456789ABCDEF")),
                    StringDecoderC4.decodeString(""),
                    Decoder5.decodeString("")),
            new CipherEntry(0, new DesBlockCipher(),
            new EAa(
                    ByteTextCodec.decode("0123456789ABCDEF")),
                    StringDecoderC4.decodeString(""),
                    Decoder5.decodeString("")),
            new CipherEntry(0, new DesBlockCipher(),
            new EAa(
                    ByteTextCodec.decode("0123456789ABCDEF")),
                    StringDecoderC4.decodeString(""),
                    Decoder5.decodeString("")),};
    }

    public static void main(String[] args) {
        runSelfTest(new HexCodecRunner());
    }

    @Override
    public void runTests() throws Exception {
        int i = 0;

        // Runs each entry in turn; an exception from one stops the loop and propagates, so the
        // later entries do not run.
        while (i != codecs.length) {
            codecs[i++].runTests();
        }
    }

    @Override
    public String getName() {
        return StringDecoderC4.decodeString("");
    }

}
