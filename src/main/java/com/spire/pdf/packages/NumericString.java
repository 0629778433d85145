package com.spire.pdf.packages;

import java.io.IOException;

public class NumericString
        extends AsnObject
        implements Asn1Encodable2 {
    private byte[] bytes;

    /**
     * Return a NumericString from the passed in object.
     *
     * @param obj an object that can be coded into a NumericString.
     * @return a NumericString instance, or null.
     */
    public static NumericString fromObject(Object obj) {
        if (obj == null || obj instanceof NumericString) {
            return (NumericString) obj;
        }

        if (obj instanceof byte[]) {
            try {
                return (NumericString) fromByteArray((byte[]) obj);
            } catch (Exception e) {
                throw new IllegalArgumentException(StringUnscrambler.unscramble("") + e.toString());
            }
        }

        throw new IllegalArgumentException(MessageUnscrambler.unscramble("") + obj.getClass().getName());
    }

    /**
     * Return an NumericString from a tagged object.
     *
     * @param taggedObject the tagged object holding the object we want
     * @param explicit     true if the object is meant to be explicitly
     *                     tagged false otherwise.
     * @return a NumericString instance, or null.
     */
    public static NumericString fromTagged(
            TaggedObject taggedObject,
            boolean explicit) {
        AsnObject o = taggedObject.getObject();
        if (explicit || o instanceof NumericString) {
            return fromObject(o);
        }
        return new NumericString(Asn1Octets.fromObject(o).getOctets());
    }

    /**
     * Basic constructor - with bytes.
     *
     * @param string the byte encoding of the string to be wrapped.
     */
    public NumericString(byte[] string) {
        this.bytes = string;
    }

    /**
     * Basic constructor
     *
     * @param string the string to be wrapped.
     */
    public NumericString(
            String string) {
        this(string, false);
    }

    /**
     * Constructor with optional validation.
     *
     * @param string   the string to be wrapped.
     * @param validate whether or not to check the string.
     * @throws IllegalArgumentException if validate is true and the string
     *                                  contains characters that should not be in a NumericString.
     */
    public NumericString(
            String string,
            boolean validate) {
        if (validate && !isNumeric(string)) {
            throw new IllegalArgumentException(StringUnscrambler.unscramble(""));
        }

        this.bytes = ByteStrings.toLatin1Bytes(string);
    }

    @Override
    public String getString() {
        return ByteStrings.fromLatin1(this.bytes);
    }

    @Override
    public String toString() {
        return this.getString();
    }

    public byte[] getOctets() {
        return ArrayUtils.cloneBytes(this.bytes);
    }

    @Override
    public int hashCode() {
        return ArrayUtils.computeHash(this.bytes);
    }

    @Override
    public boolean asn1Equals(
            AsnObject o) {
        if (!(o instanceof NumericString)) {
            return false;
        }

        NumericString s = (NumericString) o;

        return ArrayUtils.areEqual(this.bytes, s.bytes);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength() {
        return 1 + LengthUtils.computeLength(this.bytes.length) + this.bytes.length;
    }

    @Override
    public void encode(
            DerWriter out)
            throws IOException {
        // 18 is the universal tag of NumericString
        out.writeIdentified(18, this.bytes);
    }

    /**
     * Validate the passed in string.
     *
     * @param str String to validate.
     * @return whether the String only contains characters valid in a NumericString.
     */
    public static boolean isNumeric(String str) {
        for (int i = str.length() - 1; i >= 0; i--) {
            char ch = str.charAt(i);

            if (ch > 0x007f) {
                return false;
            }

            if ('0' <= ch && ch <= '9') {
                continue;
            }

            if (ch == ' ') {
                continue;
            }

            return false;
        }

        return true;
    }
}
