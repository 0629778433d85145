/*
 * Attribute holding a content-type OID as a ConfigData. It is built empty, from an OID string that
 * is encoded into the raw data at once, or from raw bytes that are parsed at once. copyFrom only
 * records the other object's raw bytes, and getContentType parses them on its next call. Every
 * constructor sets the identifying OID to EMPTY_VALUE with the name "Content Type".
 */
package com.spire.pdf.packages;

public final class ContentTypeAttribute extends ImmutableOidData {
    private ConfigData contentType;
    /**
     * Raw bytes waiting to be parsed; non-null only after copyFrom and cleared again by
     * parseRawData.
     */
    private byte[] rawBytes;

    public ContentTypeAttribute() {
        TypeUtil.castTo(this, RawExtension.class).setOid(new ConfigData(EMPTY_VALUE, CONTENT_TYPE_NAME));
        this.rawBytes = null;
    }

    public ContentTypeAttribute(String type) {
        TypeUtil.castTo(this, RawExtension.class).setOid(new ConfigData(EMPTY_VALUE, CONTENT_TYPE_NAME));
        this.contentType = new ConfigData(type);
        setRawData(encodeRawData());
        this.rawBytes = null;
    }

    public ContentTypeAttribute(byte[] data) {
        if (data == null) {
            // Null input is rejected before any base state is set.
            throw new NullValueException(MessageDecoder.decode(""));
        }
        TypeUtil.castTo(this, RawExtension.class).setOid(new ConfigData(EMPTY_VALUE, CONTENT_TYPE_NAME));
        setRawData(data);
        parseRawData(data);
    }

    public ConfigData getContentType() {
        if (this.rawBytes != null) {
            parseRawData(this.rawBytes);
        }
        return this.contentType;
    }

    @Override
    public void copyFrom(RawExtension other) {
        super.copyFrom(other);
        this.rawBytes = other.getRawData();
    }

    public void parseRawData(byte[] data) {
        // Rejects null data or data whose first byte does not convert to 6, the DER tag for an
        // object identifier; an empty array throws ArrayIndexOutOfBoundsException at data[0].
        if ((data == null) || (TypeUtil.toInt(Byte.valueOf(data[0]), 6) != 6)) {
            throw new CryptoException(ErrorMessageDecoder.decode(""));
        }
        DerNode2 reader = new DerNode2(data);
        this.contentType = new ConfigData(DumpLabels.readOid(reader));
        this.rawBytes = null;
    }

    public byte[] encodeRawData() {
        // Returns null when no content type has been set or parsed.
        return this.contentType == null ? null : DumpLabels.writeOid(this.contentType.getValue()).getBytes();
    }

    public static final String EMPTY_VALUE = "";
    public static final String CONTENT_TYPE_NAME = "Content Type";
}
