/*
 * Supplies a case to the DigestTestBase harness: two eight-element string tables built from
 * emptyString, a TableDescriptor2 engine, and a hook that copies that engine. main hands a new
 * instance to runTest, and runAllVectors runs the inherited vectors before one extra checkMillionA
 * call.
 */
package com.spire.pdf.packages;

public class EncodingTableSetup extends DigestTestBase {
    public static final String emptyString = "";

    /**
     * Four pairs; from the second pair on, each pair holds a StringCodec result followed by a
     * TextCodec result.
     */
    public static final String[] primaryTable = {
            emptyString, emptyString,

            StringCodec.decodeString(emptyString), TextCodec.decodeText(emptyString),

            StringCodec.decodeString(emptyString), TextCodec.decodeText(emptyString),

            StringCodec.decodeString(emptyString), TextCodec.decodeText(emptyString)
    };

    /**
     * Same pairing as primaryTable, but all four pairs go through the codecs.
     */
    public static final String[] secondaryTable = {
            StringCodec.decodeString(emptyString), TextCodec.decodeText(emptyString),

            StringCodec.decodeString(emptyString), TextCodec.decodeText(emptyString),

            StringCodec.decodeString(emptyString), TextCodec.decodeText(emptyString),

            StringCodec.decodeString(emptyString), TextCodec.decodeText(emptyString)
    };

    /**
     * Standard constructor
     */
    public EncodingTableSetup() {
        super(new TableDescriptor2(), primaryTable, secondaryTable);
    }

    /**
     * Main entry point - command line execution
     * 
     * @param parameters The run-time parameters
     */
    public static void main(final String[] parameters) {
        runTest(new EncodingTableSetup());
    }

    /**
     * Execute the provided set of vectors
     */
    @Override
    public void runAllVectors() {
        // The inherited vectors run first and the extra check follows them.
        super.runAllVectors();
        checkMillionA(emptyString);
    }

    /**
     * Create a copy of the provided engine
     */
    @Override
    public BlockCipher copyEngine(final BlockCipher cipherDescription) {
        // Casts the argument, so passing any engine other than a TableDescriptor2 throws
        // ClassCastException.
        return new TableDescriptor2((TableDescriptor2) cipherDescription);
    }

}
