/*
 * Runs the DigestTestBase checks on a Sha256Digest2 instance built with two five-entry label
 * arrays, then adds two further checks.
 */
package com.spire.pdf.packages;

public class SampleApp2
   extends DigestTestBase
{
    public static final String EMPTY_TEXT_A = "";

    public static final String EMPTY_TEXT_B = "";

    private static String[] labelsA = 
    {
        StringDecoder2.decodeString(""),
        StringDecoder3.decodeString(""),
        "",
        "",
        StringDecoder2.decodeString("")
    };

    private static String[] labelsB =
    {
        StringDecoder3.decodeString(""),
        StringDecoder2.decodeString(""),
        StringDecoder3.decodeString(""),
        StringDecoder2.decodeString(""),
        StringDecoder3.decodeString("")
    };

    public SampleApp2(){ super(new Sha256Digest2(), labelsA, labelsB);
    }

    public static void main(String[] args) { runTest(new SampleApp2());
    }

    @Override
    public void runAllVectors() {
        // The base vectors run first; checkAllBytes and checkMillionA then each take an empty
        // expected string.
        super.runAllVectors();
        checkAllBytes("");
        checkMillionA("");
    }

    @Override
    public BlockCipher copyEngine(BlockCipher engine) {
        // The cast expects the engine to be a Sha256Digest2; any other engine throws
        // ClassCastException.
        return new Sha256Digest2((Sha256Digest2)engine);
    }
}
