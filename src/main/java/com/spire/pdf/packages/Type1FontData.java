package com.spire.pdf.packages;

public class Type1FontData {
    /**
     * Font name.
     */
    private String fontName;
    /**
     * Key.
     */
    private byte[] key;
    /**
     * Num of iteration.
     */
    private int iterations;
    /**
     * Encrypted data.
     */
    private byte[] data;
    /**
     * Creates the Type 1 font data.
     */
    public Type1FontData(byte[] source) throws Exception {
        DerNode tree = new DerNode(source);
        // Font name and options
        DerNode node = tree.getChildAt(0);
        fontName = node.getChildAt(0).toOidString();
        if (node.getChildCount() > 1) {
            node = node.getChildAt(1);
            key = node.getChildAt(0).toBytes();
            iterations = node.getChildAt(1).toInt();
        }
        // Encrypted data
        data = tree.getChildAt(1).toBytes();
    }
    /**
     * Decrypt data.
     */
    public byte[] decrypt(byte[] buffer) {
        FontDecryptor processor = new FontDecryptor(buffer,getFontName(),getKey(),getIterations(),getData());
        return processor.decrypt();
    }
    /**
     * Gets the encrypted data.
     */
    public byte[] getData() {
        return data;
    }
    /**
     * Gets the font name.
     */
    public String getFontName() {
        return fontName;
    }
    /**
     * Gets the key.
     */
    public byte[] getKey() {
        return key;
    }
    /**
     * Gets the num of iteration.
     */
    public int getIterations() {
        return iterations;
    }
}
