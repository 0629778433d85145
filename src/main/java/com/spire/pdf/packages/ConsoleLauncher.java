/*
 * Runs from the command line: hands a new ToolState engine and two label arrays to DigestTestBase,
 * and overrides the vector pass to add one checkMillionA call after the base's own. copyEngine
 * lets the base get a separate engine through ToolState's copy constructor.
 */
package com.spire.pdf.packages;

public class ConsoleLauncher extends DigestTestBase {
    public static final String EMPTY = "";

    /**
     * The first two labels stay EMPTY, while the rest alternate between PrimaryDecoder and
     * AltDecoder.
     */
    public static final String[] labelsFirst = {
            EMPTY,
            EMPTY,
            PrimaryDecoder.decode(EMPTY),
            AltDecoder.decode(EMPTY),
            PrimaryDecoder.decode(EMPTY),
            AltDecoder.decode(EMPTY),
            PrimaryDecoder.decode(EMPTY),
            AltDecoder.decode(EMPTY)
    };

    public static final String[] labelsSecond = {
            PrimaryDecoder.decode(EMPTY),
            AltDecoder.decode(EMPTY),
            PrimaryDecoder.decode(EMPTY),
            AltDecoder.decode(EMPTY),
            PrimaryDecoder.decode(EMPTY),
            AltDecoder.decode(EMPTY),
            PrimaryDecoder.decode(EMPTY),
            AltDecoder.decode(EMPTY)
    };

    public ConsoleLauncher() {
        super(new ToolState(), labelsFirst, labelsSecond);
    }

    public static void main(String[] args) {
        runTest(new ConsoleLauncher());

    }

    @Override
    public void runAllVectors() {
        super.runAllVectors();
        checkMillionA(EMPTY);
    }

    /**
     * The cast throws ClassCastException if it is given any engine other than a ToolState.
     */
    @Override
    public BlockCipher copyEngine(BlockCipher engine) {
        return new ToolState((ToolState) engine);
    }




}
