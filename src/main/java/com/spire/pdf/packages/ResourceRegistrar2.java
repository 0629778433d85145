/*
 * Fills an InfoWriter with string mappings when process runs. Keys come from
 * SignatureCodec.xorDecode or StringDecoderE2.decode, sometimes with a PdfNameTable2 name
 * appended, and many values are the ResourceTarget class name followed by a decoded suffix. A
 * middle group of mappings is written only when the writer already contains a given key/value
 * pair, so entries put before that check, in this call or earlier, decide whether that group
 * appears. The final group swaps the two decoders between key and value.
 */
package com.spire.pdf.packages;

public class ResourceRegistrar2 extends PdfOperatorBase {
    /**
     * Used as a literal value at one mapping below, unlike the other values, which all go through
     * a decoder.
     */
    private static final String EMPTY_STRING = "";
    /**
     * Holds the binary name of ResourceTarget, resolved once when this class loads; every value
     * that prepends it changes if that class is renamed or moved.
     */
    private static final String TARGET_CLASS_NAME = ResourceTarget.class.getName();

    /**
     * Writes every mapping straight into the given writer in a fixed order and returns nothing, so
     * the writer carries the whole result; a null writer fails on the first put.
     */
    @Override
    public void process(InfoWriter infoWriter) {
        // On an empty builder, insert(0, x).append(y) yields x followed by y, so this value is the
        // class name with the decoded suffix attached after it.
        infoWriter.put(SignatureCodec.xorDecode(""), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(StringDecoderE2.decode("")).toString());
        // The key here is a decoded prefix with the font name from PdfNameTable2 appended, so the
        // key changes whenever that name does.
        infoWriter.put(new StringBuilder().insert(0, SignatureCodec.xorDecode("")).append(PdfNameTable2.fontName).toString(), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(StringDecoderE2.decode("")).toString());
        infoWriter.put(SignatureCodec.xorDecode(""), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(StringDecoderE2.decode("")).toString());
        infoWriter.put(new StringBuilder().insert(0, SignatureCodec.xorDecode("")).append(PdfNameTable2.xObjectName).toString(), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(StringDecoderE2.decode("")).toString());
        infoWriter.put(SignatureCodec.xorDecode(""), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(StringDecoderE2.decode("")).toString());
        infoWriter.put(SignatureCodec.xorDecode(""), StringDecoderE2.decode(""));
        infoWriter.put(SignatureCodec.xorDecode(""), StringDecoderE2.decode(""));
        infoWriter.put(SignatureCodec.xorDecode(""), StringDecoderE2.decode(""));
        infoWriter.put(SignatureCodec.xorDecode(""), StringDecoderE2.decode(""));
        infoWriter.put(SignatureCodec.xorDecode(""), StringDecoderE2.decode(""));
        infoWriter.put(SignatureCodec.xorDecode(""), StringDecoderE2.decode(""));
        // The block below runs only when the writer reports this exact key/value pair as present,
        // which depends on what was put into it before this point.
        if (infoWriter.contains(SignatureCodec.xorDecode(""), StringDecoderE2.decode(""))) {
            infoWriter.put(SignatureCodec.xorDecode(""), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(StringDecoderE2.decode("")).toString());
            infoWriter.put(SignatureCodec.xorDecode(""), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(StringDecoderE2.decode("")).toString());
            infoWriter.put(SignatureCodec.xorDecode(""), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(StringDecoderE2.decode("")).toString());
            infoWriter.put(SignatureCodec.xorDecode(""), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(StringDecoderE2.decode("")).toString());
            infoWriter.put(SignatureCodec.xorDecode(""), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(StringDecoderE2.decode("")).toString());
            // Keys in these two lines are built from the color space and pattern names, while
            // their values are plain decoded strings without the class name.
            infoWriter.put(new StringBuilder().insert(0, SignatureCodec.xorDecode("")).append(PdfNameTable2.colorSpaceName).toString(), StringDecoderE2.decode(""));
            infoWriter.put(new StringBuilder().insert(0, SignatureCodec.xorDecode("")).append(PdfNameTable2.patternName).toString(), StringDecoderE2.decode(""));
            infoWriter.put(SignatureCodec.xorDecode(""), StringDecoderE2.decode(""));
            infoWriter.put(SignatureCodec.xorDecode(""), StringDecoderE2.decode(""));
            infoWriter.put(SignatureCodec.xorDecode(""), StringDecoderE2.decode(""));
        }
        // Mappings from here on are written whatever the outcome of the check above.
        infoWriter.put(SignatureCodec.xorDecode(""), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(StringDecoderE2.decode("")).toString());
        infoWriter.put(new StringBuilder().insert(0, SignatureCodec.xorDecode("")).append(PdfNameTable2.fontName).toString(), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(StringDecoderE2.decode("")).toString());
        infoWriter.put(SignatureCodec.xorDecode(""), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(StringDecoderE2.decode("")).toString());
        infoWriter.put(SignatureCodec.xorDecode(""), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(StringDecoderE2.decode("")).toString());
        infoWriter.put(SignatureCodec.xorDecode(""), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(StringDecoderE2.decode("")).toString());
        infoWriter.put(SignatureCodec.xorDecode(""), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(StringDecoderE2.decode("")).toString());
        infoWriter.put(SignatureCodec.xorDecode(""), StringDecoderE2.decode(""));
        infoWriter.put(SignatureCodec.xorDecode(""), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(StringDecoderE2.decode("")).toString());
        infoWriter.put(SignatureCodec.xorDecode(""), StringDecoderE2.decode(""));
        infoWriter.put(SignatureCodec.xorDecode(""), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(StringDecoderE2.decode("")).toString());
        infoWriter.put(SignatureCodec.xorDecode(""), StringDecoderE2.decode(""));
        infoWriter.put(SignatureCodec.xorDecode(""), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(StringDecoderE2.decode("")).toString());
        infoWriter.put(SignatureCodec.xorDecode(""), StringDecoderE2.decode(""));
        infoWriter.put(SignatureCodec.xorDecode(""), StringDecoderE2.decode(""));
        infoWriter.put(SignatureCodec.xorDecode(""), StringDecoderE2.decode(""));
        // This mapping's value is EMPTY_STRING itself, not a decoded string.
        infoWriter.put(SignatureCodec.xorDecode(""), EMPTY_STRING);
        // From here to the end the roles of the two decoders are reversed: StringDecoderE2 builds
        // the keys and SignatureCodec.xorDecode the values.
        infoWriter.put(new StringBuilder().insert(0, StringDecoderE2.decode("")).append(PdfNameTable2.fontName).toString(), SignatureCodec.xorDecode(""));
        infoWriter.put(StringDecoderE2.decode(""), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(SignatureCodec.xorDecode("")).toString());
        infoWriter.put(new StringBuilder().insert(0, StringDecoderE2.decode("")).append(PdfNameTable2.fontName).toString(), SignatureCodec.xorDecode(""));
        infoWriter.put(StringDecoderE2.decode(""), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(SignatureCodec.xorDecode("")).toString());
        infoWriter.put(StringDecoderE2.decode(""), new StringBuilder().insert(0, TARGET_CLASS_NAME).append(SignatureCodec.xorDecode("")).toString());
        infoWriter.put(StringDecoderE2.decode(""), SignatureCodec.xorDecode(""));
        infoWriter.put(StringDecoderE2.decode(""), SignatureCodec.xorDecode(""));
        infoWriter.put(StringDecoderE2.decode(""), SignatureCodec.xorDecode(""));
        infoWriter.put(StringDecoderE2.decode(""), SignatureCodec.xorDecode(""));
        infoWriter.put(StringDecoderE2.decode(""), SignatureCodec.xorDecode(""));
        infoWriter.put(StringDecoderE2.decode(""), SignatureCodec.xorDecode(""));
        infoWriter.put(StringDecoderE2.decode(""), SignatureCodec.xorDecode(""));
        infoWriter.put(StringDecoderE2.decode(""), SignatureCodec.xorDecode(""));
        infoWriter.put(StringDecoderE2.decode(""), SignatureCodec.xorDecode(""));
        infoWriter.put(StringDecoderE2.decode(""), SignatureCodec.xorDecode(""));
        infoWriter.put(StringDecoderE2.decode(""), SignatureCodec.xorDecode(""));
        infoWriter.put(StringDecoderE2.decode(""), SignatureCodec.xorDecode(""));
    }
}
