/*
 * Holds an extension's identifier and a private copy of its raw bytes, and renders them as text.
 * format picks the path: no raw bytes give an empty string, no identifier gives the byte listing
 * from default_, and otherwise toString finds the identifier's value in a six-entry table and
 * calls the matching formatter. Formatters built on extension classes return an empty string when
 * they throw a RuntimeException. The two hand parsers check length, and for netscapeCertType the
 * leading bytes, and return a fixed fallback text when these do not fit.
 */
package com.spire.pdf.packages;

public class RawExtension {
    public ConfigData _oid;
    public byte[] _raw;
    /**
     * Positions 0 to 5 of this table select the formatter in toString; an identifier that is not
     * found falls back to default_.
     */
    private static final AnnotationTypeTable EXTENSION_TYPES = new AnnotationTypeTable("", "", "", "", "", "");

    /**
     * Leaves both fields null; call setRawData before any formatter, since only format guards a
     * null byte array.
     */
    public RawExtension() {
    }

    public RawExtension(ConfigData oid, byte[] rawData) {
        this.setOid(oid);
        this.setRawData(rawData);
    }

    /**
     * A null source throws NullValueException; the identifier is rebuilt through ConfigData's
     * constructor only when present, and setRawData clones the bytes.
     */
    public RawExtension(RawExtension rawExtension) {
        if (rawExtension == null) {
            throw new NullValueException(StringDecoderC2.decode(""));
        }
        if (rawExtension._oid != null) {
            this.setOid(new ConfigData(rawExtension._oid));
        }
        this.setRawData(rawExtension._raw);
    }

    /**
     * The identifier is built from the string directly, without going through setOid.
     */
    public RawExtension(String oid, byte[] rawData) {
        this._oid = new ConfigData(oid);
        this.setRawData(rawData);
    }

    public RawExtension(byte[] rawData) {
        this.setRawData(rawData);
    }

    /**
     * Delegates to an extension wrapper built from this object, and a RuntimeException during
     * parsing or formatting gives an empty string; the enhanced key usage, key usage and subject
     * key identifier formatters follow the same pattern.
     */
    public String basicConstraintsExtension(boolean doubleLineSeparator) {
        try {
            BasicConstraintsExtension basicConstraints = new BasicConstraintsExtension(this, false);
            return basicConstraints.toString(doubleLineSeparator);
        }
        catch (RuntimeException e) {
            return StringUtils2.EMPTY;
        }
    }

    public void copyFrom(RawExtension rawExtension) {
        if (rawExtension == null) {
            throw new NullValueException(StringDecoderC2.decode(""));
        }
        if (rawExtension._oid == null) {
            this.setOid(null);
        } else {
            this.setOid(new ConfigData(rawExtension._oid));
        }
        this.setRawData(rawExtension._raw);
    }

    /**
     * Formats each byte with formatByte and one pattern and joins the results with single spaces
     * and no trailing space, so three bytes give three items and two spaces; the separator flag is
     * ignored.
     */
    public String default_(boolean doubleLineSeparator) {
        StrBuilder buffer = new StrBuilder();
        int i = 0;
        while (i < this._raw.length) {
            buffer.append2(DiagnosticText.formatByte(this._raw[i], TiffDirectory2.decode("")));
            if (i != this._raw.length - 1) {
                buffer.append2(" ");
            }
            ++i;
        }
        return buffer.toString();
    }

    public String enhancedKeyUsageExtension(boolean doubleLineSeparator) {
        try {
            EnhancedKeyUsageExtension extendedKeyUsage = new EnhancedKeyUsageExtension(this, false);
            return extendedKeyUsage.toString(doubleLineSeparator);
        }
        catch (RuntimeException e) {
            return StringUtils2.EMPTY;
        }
    }

    public String format(boolean doubleLineSeparator) {
        if (this._raw == null) {
            return StringUtils2.EMPTY;
        }
        if (this._oid == null) {
            return this.default_(doubleLineSeparator);
        }
        return this.toString(doubleLineSeparator);
    }

    public ConfigData getOid() {
        return this._oid;
    }

    public byte[] getRawData() {
        return this._raw;
    }

    public String keyUsageExtension(boolean doubleLineSeparator) {
        try {
            KeyUsageExtension keyUsage = new KeyUsageExtension(this, false);
            return keyUsage.toString(doubleLineSeparator);
        }
        catch (RuntimeException e) {
            return StringUtils2.EMPTY;
        }
    }

    public String netscapeCertType(boolean doubleLineSeparator) {
        // Needs at least 4 bytes, with the first equal to 3 and the second equal to 2; otherwise a
        // fixed fallback text is returned.
        if (this._raw.length < 4 || TypeUtil.toInt(Byte.valueOf(this._raw[0]), 6) != 3 || TypeUtil.toInt(Byte.valueOf(this._raw[1]), 6) != 2) {
            return TiffDirectory2.decode("");
        }
        // Clears the low bits of the flag byte counted by the third byte
        int value = TypeUtil.toInt(this._raw[3], 6) >> TypeUtil.toInt(this._raw[2], 6) << TypeUtil.toInt(this._raw[2], 6);
        // For example, a flag byte of 0xA7 with a third byte of 1 gives 0xA6, so the lowest flag
        // is dropped.
        StrBuilder buffer = new StrBuilder();
        // Flags are tested from 0x80 down to 0x01; each set flag appends its label, preceded by a
        // separator once the buffer is not empty, and the numeric value is appended last.
        if ((value & 0x80) == 128) {
            buffer.append2(StringDecoderC2.decode(""));
        }
        if ((value & 0x40) == 64) {
            if (buffer.length() > 0) {
                buffer.append2(TiffDirectory2.decode(""));
            }
            buffer.append2(StringDecoderC2.decode(""));
        }
        if ((value & 0x20) == 32) {
            if (buffer.length() > 0) {
                buffer.append2(TiffDirectory2.decode(""));
            }
            buffer.append2(StringDecoderC2.decode(""));
        }
        if ((value & 0x10) == 16) {
            if (buffer.length() > 0) {
                buffer.append2(TiffDirectory2.decode(""));
            }
            buffer.append2(StringDecoderC2.decode(""));
        }
        if ((value & 8) == 8) {
            if (buffer.length() > 0) {
                buffer.append2(TiffDirectory2.decode(""));
            }
            buffer.append2(StringDecoderC2.decode(""));
        }
        if ((value & 4) == 4) {
            if (buffer.length() > 0) {
                buffer.append2(TiffDirectory2.decode(""));
            }
            buffer.append2(StringDecoderC2.decode(""));
        }
        if ((value & 2) == 2) {
            if (buffer.length() > 0) {
                buffer.append2(TiffDirectory2.decode(""));
            }
            buffer.append2(StringDecoderC2.decode(""));
        }
        if ((value & 1) == 1) {
            if (buffer.length() > 0) {
                buffer.append2(TiffDirectory2.decode(""));
            }
            buffer.append2(StringDecoderC2.decode(""));
        }
        buffer.appendFormat(TiffDirectory2.decode(""), IntegerHelper.formatIntWithPattern(value, StringDecoderC2.decode("")));
        return buffer.toString();
    }

    /**
     * null clears the identifier; anything else is stored as a new ConfigData built from the
     * argument.
     */
    public void setOid(ConfigData oid) {
        if (oid == null) {
            this._oid = null;
        } else {
            this._oid = new ConfigData(oid);
        }
    }

    /**
     * Rejects null with NullValueException and keeps a clone, so later changes to the caller's
     * array do not reach this object.
     */
    public void setRawData(byte[] rawData) {
        if (rawData == null) {
            throw new NullValueException(TiffDirectory2.decode(""));
        }
        this._raw = rawData.clone();
    }

    public String subjectAltName(boolean doubleLineSeparator) {
        // Fewer than 5 bytes are not parsed, and a fixed fallback text is returned.
        if (this._raw.length < 5) {
            return StringDecoderC2.decode("");
        }
        try {
            DerNode2 sans = new DerNode2(this._raw);
            StrBuilder buffer = new StrBuilder();
            int i = 0;
            while (i < sans.getChildCount()) {
                DerNode2 san = sans.getChild(i);
                String label = null;
                String value = null;
                // Tags -127 and -126 are 0x81 and 0x82 read as signed bytes; their data is decoded
                // as text with the default code page, while other tags are labelled by number with
                // their bytes formatted.
                switch (san.getTag()) {
                    case -127: {
                        label = TiffDirectory2.decode("");
                        value = CodePageEncoding.getDefault().getString(san.getData());
                        break;
                    }
                    case -126: {
                        label = StringDecoderC2.decode("");
                        value = CodePageEncoding.getDefault().getString(san.getData());
                        break;
                    }
                    default: {
                        label = StringUtils2.format(TiffDirectory2.decode(""), TypeUtil.toObject(san.getTag()));
                        value = ValueFormatter.formatBytes(san.getData());
                    }
                }
                buffer.append2(label);
                buffer.append2(value);
                // With the flag, every entry, the last included, ends in a line separator; without
                // it a separator goes only between entries.
                if (doubleLineSeparator) {
                    buffer.append2(SystemEnvironment.getLineSeparator());
                } else if (i < sans.getChildCount() - 1) {
                    buffer.append2(StringDecoderC2.decode(""));
                }
                ++i;
            }
            return buffer.toString();
        }
        catch (RuntimeException e) {
            return StringUtils2.EMPTY;
        }
    }

    public String subjectKeyIdentifierExtension(boolean doubleLineSeparator) {
        try {
            SubjectKeyIdentifierExtension subjectKeyIdentifier = new SubjectKeyIdentifierExtension(this, false);
            return subjectKeyIdentifier.toString(doubleLineSeparator);
        }
        catch (RuntimeException e) {
            return StringUtils2.EMPTY;
        }
    }

    public String toString(boolean doubleLineSeparator) {
        // _oid must be non-null here: format checks this, but a direct call with no identifier
        // throws NullPointerException.
        switch (EXTENSION_TYPES.indexOf(this._oid.getValue())) {
            case 4: {
                return this.subjectAltName(doubleLineSeparator);
            }
            case 5: {
                return this.netscapeCertType(doubleLineSeparator);
            }
            case 3: {
                return this.subjectKeyIdentifierExtension(doubleLineSeparator);
            }
            case 0: {
                return this.basicConstraintsExtension(doubleLineSeparator);
            }
            case 2: {
                return this.keyUsageExtension(doubleLineSeparator);
            }
            case 1: {
                return this.enhancedKeyUsageExtension(doubleLineSeparator);
            }
        }
        return this.default_(doubleLineSeparator);
    }
}
