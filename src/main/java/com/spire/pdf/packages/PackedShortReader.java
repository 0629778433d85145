package com.spire.pdf.packages;

/**
 * Reads values from a packed array of 16-bit elements.
 */
public class PackedShortReader extends PackedReaderBase {
	public final SummaryInfo pixels;

    public PackedShortReader(AnnotationSettings interpreter, int offset, boolean bigEndian) {
        super(interpreter, offset, bigEndian);
        pixels = new SummaryInfo(interpreter.getData(readValue(0)), 0, bigEndian);
    }

    /**
     * Reads the value at index 1 as a signed {@code short}.
     *
     * @return a signed {@code short} value
     */
    public int readSignedShort() {
		final int value = readValue(1);
		// Convert to signed short number.
		return (value <= Short.MAX_VALUE) ? value : (short) value;
    }

    /**
     * Returns 2, the size of each element in bytes.
     *
     * @return 2
     */
    @Override
    public int getElementSize() {
        return 2;
    }

}
