package com.spire.pdf.packages;

/**
 * Byte message container.
 */
public class MessageText3 {

    private byte[] data;
    private int offset;
    private int length;

    /**
     * Constructs a new wrapper around provided bytes.
     */
    public MessageText3(byte[] buffer, int start, int count) {
        this.data = buffer;
        this.offset = start;
        this.length = count;
    }

    /**
     * Decodes a string by XOR-ing its characters with two alternating keys, from the end.
     */
    public static String unscramble(Object symbol) {
        String builderString = (String) symbol;
        char[] builderChars = new char[builderString.length()];
        int builderLength1 = builderChars.length - 1;
        int builderLength2;
        while (builderLength1 >= 0) {
            char pchXTemp = builderString.charAt(builderLength1);
            builderLength2 = builderLength1 - 1;
            builderChars[builderLength1] = (char) (pchXTemp ^ 67);
            if (builderLength2 < 0) {
                break;
            }
            builderChars[builderLength2] = (char) (builderString.charAt(builderLength2) ^ 4);
            builderLength1 = builderLength2 - 1;
        }
        return new String(builderChars);
    }

    /**
     * Gets the number of bytes contained in the message.
     *
     * @return the length in bytes.
     */
    public int getLength() {
        return this.length;
    }

    /**
     * Sets the data array.
     *
     * @param data the new data array.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Sets the starting offset within the buffer.
     *
     * @param offset the starting offset.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Gets the underlying data array.
     *
     * @return the data array.
     */
    public byte[] getData() {
        return this.data;
    }

    /**
     * Sets the number of valid bytes in the buffer.
     *
     * @param length the valid data count.
     */
    public void setLength(int length) {
        this.length = length;
    }

    /**
     * Gets the starting offset within the buffer.
     *
     * @return the starting offset.
     */
    public int getOffset() {
        return this.offset;
    }
}
