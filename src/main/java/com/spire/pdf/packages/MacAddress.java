/*
 * Holds a hardware address as raw bytes, built either by parse from six two-digit hex octets or by
 * fromColonString from colon-separated parts, and compared byte by byte.
 */
package com.spire.pdf.packages;

public class MacAddress {
    public static final MacAddress EMPTY = new MacAddress(new byte[0]);

    /**
     * The array passed to the constructor is stored and returned by getBytes without copying, so
     * later writes to it change this address.
     */
    private byte[] addressBytes;

    private static final int ADDRESS_LENGTH = 6;

    public MacAddress(byte[] bytes) {
        addressBytes = bytes;
    }

    /**
     * Accepts six dash-separated parts or twelve unseparated hex characters; null returns the
     * shared EMPTY instance, and a value equal to StringUtils2.EMPTY is rejected.
     */
    public static MacAddress parse(String value) {
        if (value == null) {
            return EMPTY;
        }

        if (StringUtils2.equalsNullSafe(value, StringUtils2.EMPTY)) {
            throw new AddressParseException(ArgumentMessages.decodeString(""));
        }

        // octets are separated by dashes
        String[] parts = StringUtils2.splitOnChar(value, '-');

        // Twelve characters such as 001A2B3C4D5E become the parts 00, 1A, 2B, 3C, 4D and 5E.
        if (parts.length == 1) {
            // no dashes. Maybe a string holding the octets without separators
            if (value.length() != 12) // expected 12 chars
            {
                throw new AddressParseException(ParseMessages.decodeString(""));
            }

            // create parts from string. Two chars go always into one array entry
            parts = new String[6];
            for (int i = 0; i < parts.length; i++) {
                String hexOctetString = StringUtils2.substringRange(value, i * 2, 2);
                parts[i] = hexOctetString;
            }
        }

        if (parts.length != 6) {
            throw new AddressParseException(ArgumentMessages.decodeString(""));
        }

        // A longer part raises AddressParseException, while a shorter one such as 7 raises
        // IndexOutOfRangeException.
        for (String part : parts) {
            if (part.length() > 2) {
                throw new AddressParseException(ArgumentMessages.decodeString(""));
            }

            // always two digits. Leading zeros required.
            if (part.length() < 2) {
                throw new IndexOutOfRangeException(ParseMessages
                        .decodeString(""));
            }
        }

        byte[] bytes = new byte[ADDRESS_LENGTH];
        // The first digit is shifted four bits up and added to the second, so 1A gives 1*16 + 10 =
        // 26.
        for (int i = 0; i < ADDRESS_LENGTH; i++) {
            // two digits into one byte
            byte high = hexDigitValue(parts[i].charAt(0));
            high = TypeUtil.toByte(TypeUtil.toInt(high, 6) << 4, 9);
            byte low = hexDigitValue(parts[i].charAt(1));
            byte octet = (byte) (TypeUtil.toInt(high, 6) +
                    TypeUtil.toInt(low, 6));
            bytes[i] = octet;
        }

        MacAddress address = new MacAddress(bytes);
        return address;
    }

    /**
     * Maps 0-9 to 0-9 and a-f or A-F to 10-15, so c and C both give 12; any other character raises
     * AddressParseException.
     */
    public static byte hexDigitValue(char c) {
        byte value = 0;
        if (c >= '0' && c <= '9') {
            value = TypeUtil.toByte(c - '0', 9);
        } else if (c >= 'a' && c <= 'f') {
            value = TypeUtil.toByte(c - 'a' + 10, 9);
        } else if (c >= 'A' && c <= 'F') {
            value = TypeUtil.toByte(c - 'A' + 10, 9);
        } else {
            // wrong char
            throw new AddressParseException(ParseMessages.decodeString(""));
        }

        return value;
    }

    public static MacAddress fromColonString(String value) {
        if (value == null) {
            return EMPTY;
        }

        String[] parts = StringUtils2.splitOnChar(value, ':');
        // The byte count equals the number of colon-separated parts, so unlike parse this does not
        // require six octets.
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            byte b = DiagnosticText.parseStyled(parts[i], 515, null);
            bytes[i] = b;
        }

        MacAddress address = new MacAddress(bytes);
        return address;
    }

    public byte[] getBytes() {
        return addressBytes;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        MacAddress other = TypeUtil.castAs(obj, MacAddress.class);
        // Equal only when both hold the same number of bytes and every byte matches; an argument
        // that castAs does not turn into a MacAddress gives false.
        if ((other != null) && (addressBytes.length == other.addressBytes.length)) {
            for (int i = 0; i < addressBytes.length; i++) {
                if (TypeUtil.toInt(Byte.valueOf(addressBytes[i]), 6) !=
                        TypeUtil.toInt(Byte.valueOf(other.addressBytes[i]), 6)) {
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Reads indexes 0 to 5, so the address must hold at least six bytes; bytes 1 and 5 are
        // both shifted by 8 and can cancel each other.
        return TypeUtil.toInt(addressBytes[5], 6) << 8 ^ TypeUtil.toInt(addressBytes[4], 6)
                ^ TypeUtil.toInt(addressBytes[3], 6) << 24
                ^ TypeUtil.toInt(addressBytes[2], 6) << 16
                ^ TypeUtil.toInt(addressBytes[1], 6) << 8 ^ TypeUtil.toInt(addressBytes[0], 6);
    }

    @Override
    public String toString() {
        if (addressBytes == null) {
            return "";
        }
        StrBuilder sb = new StrBuilder();
        for (byte b : addressBytes) {
            StrBuilder.formatStatic(sb, "", TypeUtil.box(b));
        }
        return sb.toString();
    }
}
