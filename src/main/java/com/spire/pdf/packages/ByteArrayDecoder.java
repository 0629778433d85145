package com.spire.pdf.packages;

/**
 * A finite automaton used to extract bytes from a data set.
 */
public class ByteArrayDecoder extends SourcedParser implements PositionTracker {

    /**
     * Initializes an instance of the {@link ByteArrayDecoder} class.
     *
     * @param factory A content factory.
     * @param source A content source.
     */
    public ByteArrayDecoder(BufferConfig factory, SourcedParser source)
    {
        super(factory, source);

        setLast(true);

        alternatives = new byte[][]{
            CodePageEncoding.defaultEncoding().getBytes(PatternStrings.decode("")),
            CodePageEncoding.defaultEncoding().getBytes(MarkerStrings.decode("")),
            CodePageEncoding.defaultEncoding().getBytes(""),
            CodePageEncoding.defaultEncoding().getBytes(PatternStrings.decode("")),
        };

        patterns = new byte[][]{
            CodePageEncoding.defaultEncoding().getBytes(MarkerStrings.decode("")),
            CodePageEncoding.defaultEncoding().getBytes(PatternStrings.decode("")),
            CodePageEncoding.defaultEncoding().getBytes(MarkerStrings.decode("")),
            CodePageEncoding.defaultEncoding().getBytes(PatternStrings.decode("")),
            CodePageEncoding.defaultEncoding().getBytes(MarkerStrings.decode("")),
            CodePageEncoding.defaultEncoding().getBytes(PatternStrings.decode("")),
            CodePageEncoding.defaultEncoding().getBytes(MarkerStrings.decode("")),
            CodePageEncoding.defaultEncoding().getBytes(PatternStrings.decode("")),
            CodePageEncoding.defaultEncoding().getBytes(MarkerStrings.decode("")),
            CodePageEncoding.defaultEncoding().getBytes(PatternStrings.decode("")),
        };
    }

    /**
     * Resets the finite automaton.
     */
    @Override
    public void reset()
    {
        output = null;
        buffer = null;

        table = new Rc4Cipher(CipherKeys.DEFAULT_KEY);

        super.reset();
    }

    /**
     * Sets the offset to operate from.
     *
     * @param offset The new offset value.
     */
    @Override
    public void setMark(int offset)
    {
        mode = offset;
    }

    /**
     * Updates the limit position.
     *
     * @param value The new limit offset value.
     */
    @Override
    public void setLimit(int value)
    {
        pendingBits = value;
    }

    /**
     * Reads the current limit position.
     *
     * @return The current offset.
     */
    @Override
    public int getLimit()
    {
        return pendingBits;
    }

    /**
     * Processes a substring and sets state according to it.
     *
     * @param patternIndex A pattern index.
     *
     */
    @Override
    public void incrementDepth(int patternIndex)
    {
        byte b = table.encryptByte(pattern[patternIndex]);
        buffer.append(b);

        super.incrementDepth(patternIndex);
    }

    /**
     * Reads the current offset.
     *
     * @return The current offset.
     */
    @Override
    public int getMark()
    {
        return mode;
    }

    /**
     * Updates state to match a pattern.
     */
    @Override
    public void notifyNext()
    {
        output = new byte[buffer.size() - getSource().getQuality()];

        System.arraycopy(buffer.getBuffer(), getSource().getQuality(), output, 0, buffer.size() - getSource().getQuality());

        super.notifyNext();
    }

    /**
     * Prepares state.
     */
    @Override
    public void prepareMatch()
    {
        super.prepareMatch();
        buffer = new StringDecoderA2(getMark());
    }

    /**
     * Reads a decoded substring.
     *
     * @return A substring.
     */
    public byte[] getOutput()
    {
        return output;
    }

    private int mode;
    private int pendingBits;
    private Rc4Cipher table;
    private StringDecoderA2 buffer;
    private byte[] output;
}
