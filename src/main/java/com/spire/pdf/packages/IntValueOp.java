package com.spire.pdf.packages;

/**
 * Operation that provides a fixed integer value as result
 * Used to put constant values into output structures
 */
public final class IntValueOp implements IntOperation, WritableRecord {
    // The constant value to be returned
    public final int value;

    // Fixed locations in output
    private static final int BASE_OFFSET = 0;

    // Space needed in output
    public static final int RESULT_SIZE = 2;

    /**
     * Creates a new operation that returns a constant value
     *
     * @param v The fixed value to return
     */
    public IntValueOp(int v) {
        this.value = v;
    }

    /**
     * Creates a new operation by reading its value from the settings
     *
     * @param settings The settings to load the value from
     * @param offset Starting position in the settings
     */
    public IntValueOp(AnnotationSettings settings, int offset) {
        // Read the constant value from the settings
        this.value = settings.readUShort(offset + BASE_OFFSET);
    }

    @Override
    public int apply(ByteBuffer3 output, int offset) {
        // Requires space for result
        output.putShort(offset + BASE_OFFSET, value);
        return RESULT_SIZE;
    }

    /** Writes the value as a list item does: as {@link #apply}. */
    @Override
    public int writeTo(ByteBuffer3 buffer, int offset) {
        return apply(buffer, offset);
    }
}
