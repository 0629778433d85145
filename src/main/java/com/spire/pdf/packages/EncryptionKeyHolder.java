/*
 * An element that parses its model's primitive bytes into a PdfDocument2 when it is built, and
 * exposes both the parsed form and the raw bytes.
 */
package com.spire.pdf.packages;

public class EncryptionKeyHolder extends PdfElement {
    private PdfDocument2 keyData;

    public EncryptionKeyHolder(AlgorithmSequence algKeyInfo)
            throws BufferException {
        super(algKeyInfo);

        // The constructor runs initKeyData, so no holder is ever built without a primitive or with
        // bytes that PdfDocument2 rejects. A StreamException from parsing is kept as the cause of
        // the BufferException.
        initKeyData();
    }

    private void initKeyData() throws BufferException {
        if (keyData == null) {
            if (model.getPrimitive() == null) {
                throw new BufferException(StringDecoderD.decodeText(""));
            }
            try {
                keyData = new PdfDocument2(model.getPrimitive().getBytes());
            } catch (StreamException e) {
                throw new BufferException(EpcArrayHolder.decodeString(""), e);
            }
        }
    }

    public PdfDocument2 getKeyData() {
        return keyData;
    }

    public byte[] getEncodedKey() {
        // Reads the bytes from the model's primitive on each call, not from keyData.
        return model.getPrimitive().getBytes();
    }
}
