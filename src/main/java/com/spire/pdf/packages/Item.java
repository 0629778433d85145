package com.spire.pdf.packages;

/**
 * A record of a font's "name" table: the platform, encoding, language and name it stands for,
 * and the bytes of its string.
 */
public class Item {
    private final int platformId;
    private final int encodingId;
    private final int languageId;
    private final int nameId;
    private final byte[] data;

    public Item(int platformId, int encodingId, int languageId, int nameId, byte[] data) {
        this.platformId = platformId;
        this.encodingId = encodingId;
        this.languageId = languageId;
        this.nameId = nameId;
        this.data = data;
    }

    /** The platform, encoding, language and name of the record, as the table orders them. */
    public StyleKey getKey() {
        return new StyleKey(this.platformId, this.encodingId, this.languageId, this.nameId);
    }

    /** The bytes of the string. */
    public byte[] getData() {
        return this.data;
    }
}
