/*
 * Holds one IP address, either IPv4 as a long or IPv6 as eight int words with a scope id, and
 * addressFamily (2 or 23) records which storage is live. Text input goes through tryParse, which
 * tries parseIpv4 first and falls back to parseIpv6 (built on Ipv6Address.tryParse); parse wraps
 * it and throws on failure. IPv6 words taken from Ipv6Address are byte-swapped per 16-bit value on
 * entry and swapped back in toString and isLoopback. equals and hashCode look first at the family
 * and then only at the live storage. The public static addresses are parsed during class
 * initialization, so an exception there makes the class unusable.
 */
package com.spire.pdf.packages;

/**
 * Provides an Internet Protocol (IP) address.
 */
@Marker
public class IpAddress {
    /**
     * Initialized a new IP address instance with the given value.
     */
    public IpAddress(long addr) {
        this.ipv4Value = addr;
        // Family 2 marks IPv4; getIpv4Value, setIpv4Value, equals, hashCode and toString read
        // ipv4Value only when this is 2.
        this.addressFamily = 2;
    }

    /**
     * Initialized a new IPV6 address instance with the given address bytes.
     *
     * @throws NullValueException
     * @throws ArgumentException
     */
    public IpAddress(byte[] address) {
        if (address == null) {
            throw new NullValueException(StringDecoder.decode(""));
        }

        // Only exactly 16 bytes are accepted; null and every other length throw before any field
        // is set.
        int length = address.length;
        if (length != 16) {
            throw new ArgumentException(TextDecoder.decode(""));
        }

        if (length == 16) {
            this.ipv6Words = new int[8];
            // Moves the 16 input bytes into the eight-word storage through ArrayBase2 views;
            // getBytes uses the same call in reverse to return them. Family 23 marks IPv6, and the
            // scope id starts at 0.
            ArrayUtils6.copyArrayRange(ArrayBase2.asVector(address), 0, ArrayBase2.asVector(this.ipv6Words), 0, 16);
            this.addressFamily = 23;
            this.scopeId = 0;
        } else {
            this.ipv4Value = ((address[3] & 0xff) << 24 & 0xFFFFFFFFL)
                    + ((address[2] & 0xff) << 16)
                    + ((address[1] & 0xff) << 8)
                    + (address[0] & 0xff);

            this.addressFamily = 2;
        }
    }

    /**
     * Initialized a new IPV6 address instance with the given address bytes
     * and scope identifier.
     *
     * @throws NullValueException
     * @throws ArgumentException
     */
    public IpAddress(byte[] address, long scopeId) {
        if (address == null) {
            throw new NullValueException(StringDecoder.decode(""));
        }
        if (address.length != 16) {
            throw new ArgumentException(TextDecoder.decode(""));
        }
        this.ipv6Words = new int[8];
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(address), 0, ArrayBase2.asVector(this.ipv6Words), 0, 16);
        this.addressFamily = 23;
        this.scopeId = scopeId;
    }

    public IpAddress(int[] words, long scopeId) {
        // The caller's array is kept, not copied, and its first eight entries are rewritten in
        // place, so it must hold at least eight.
        this.ipv6Words = words;
        int index = 0;
        int i = 0;
        while (i < 8) {
            int word = this.ipv6Words[index] & 0xffff;
            // Masks each entry to 16 bits and swaps its two bytes, e.g. 0x0102 becomes 0x0201. The
            // swapped short is sign-extended when stored, so 0x00FF becomes 0xFF00 and is stored
            // as int -256; equals compares the full ints, while hashCode masks them back to 16
            // bits.
            this.ipv6Words[index] = (com.spire.pdf.packages.IpAddress.convertShort((short) word));
            i++;
            index++;
        }
        this.addressFamily = 23;
        this.scopeId = scopeId;
    }

    private static IpAddress parseIpv6(String ipString) {
        // One-element array used as an out parameter; addr is read only when the parse succeeded,
        // so a failed parse yields null without touching addr.
        Ipv6Address[] address = new Ipv6Address[]{null};
        boolean result = Ipv6Address.tryParse(ipString, address);
        Ipv6Address addr = address[0];
        return result ? new IpAddress(addr.getWords(), addr.getScopeId()) : null;
    }

    public static short swapShortBytes(short value) {
        return reverseShortBytes(value);
    }


    public static long swapLongBytes(long value) {
        return reverseLongBytes(value);
    }


    public static int swapIntBytes(int value) {
        return reverseIntBytes(value);
    }

    /**
     * Reverses byte order, e.g. 0x11223344 becomes 0x44332211. The masks after the right shifts
     * drop sign-extension bits, and the top byte needs no mask because << 24 fills the low bits
     * with zeros.
     */
    private static int reverseIntBytes(int value) {
        return (value << 24)
                | ((value << 8) & 0xFF0000)
                | ((value >> 8) & 0xFF00)
                | ((value >> 24) & 0xFF);
    }

    private static short reverseShortBytes(short value) {
        // Swaps the two bytes, e.g. 0x1234 becomes 0x3412; the & 0xFF after >> 8 drops sign bits
        // for negative shorts.
        return (short) (((value << 8) & 0xFF00)
                | ((value >> 8) & 0xFF));
    }


    public static short convertShort(short value) {
        return reverseShortBytes(value);
    }

    /**
     * Converts the IP address to a hexidecimal string.
     */
    public static String toHexString(long address) {
        // Emits the byte at bits 0–7 first and the byte at bits 24–31 last. Because parseIpv4
        // stores the first octet in the low byte, the octets appear in written order.
        return StringUtils2.concatAll(
                LongFormatter.toHexString(address & 255),
                "",
                LongFormatter.toHexString((address >> 8) & 255),
                "",
                LongFormatter.toHexString((address >> 16) & 255),
                "",
                LongFormatter.toHexString((address >> 24) & 255)
        );
    }

    /**
     * Attempts to parse the IP string as a new IPv4 address or IPv6 address
     * instance.
     *
     * @return a value indicating whether the parse operation succeeded.
     * @throws NullValueException
     */
    public static boolean tryParse(String ipString, IpAddress[] address) {
        // Slot 0 of the out array is overwritten by each attempt, so after a total failure it
        // holds null. IPv4 is tried first, so text that both parsers accept becomes an IPv4
        // address.
        if (ipString == null) {
            throw new NullValueException(TextDecoder.decode(""));
        }
        boolean flag = (address[0] = parseIpv4(ipString)) != null;
        if (!flag) {
            flag = (address[0] = parseIpv6(ipString)) != null;
        }
        return flag;
    }

    /**
     * Parses an IPv4 or IPv6 address string and returns a new IP address instance.
     *
     * @throws AddressParseException
     */
    public static IpAddress parse(String ipAddress) {
        IpAddress[] ip = new IpAddress[]{null};
        boolean flag = tryParse(ipAddress, ip);
        IpAddress address = ip[0];
        // Both the IPv4 and the IPv6 attempt have failed at this point.
        if (!flag) {
            throw new AddressParseException(StringDecoder.decode(""));
        }
        return address;
    }

    public static boolean isLoopback(IpAddress address) {
        boolean routeCache;
        if (address.addressFamily != 2) {
            int index = 0;
            int i = 0;
            short hexval;
            while (i < 6) {
                hexval = (short) (address.ipv6Words[index] & 0xffff);
                if (hexval != 0) {
                    return false;
                }
                i++;
                index++;
            }
            hexval = (short) (address.ipv6Words[7] & 0xffff);
            hexval = swapShortBytes(hexval);
            routeCache = hexval == 1;
        } else {
            long localhost = address.ipv4Value & 255;
            routeCache = localhost == 127;
        }
        return routeCache;
    }

    /**
     * Predefined address parsed from a built-in string.
     */
    public static IpAddress PARSED_ADDRESS_1 = parse(StringDecoder.decode(""));
    /**
     * Predefined address parsed from a built-in string.
     */
    public static IpAddress PARSED_ADDRESS_2 = parse(TextDecoder.decode(""));
    /**
     * Predefined address parsed from a built-in string.
     */
    public static IpAddress PARSED_ADDRESS_3 = parse(StringDecoder.decode(""));
    /**
     * Predefined IPV6 address parsed from a built-in string.
     */
    public static IpAddress PARSED_IPV6_ADDRESS_1 = parseIpv6(TextDecoder.decode(""));
    /**
     * Predefined IPV6 address parsed from a built-in string.
     */
    public static IpAddress PARSED_IPV6_ADDRESS_2 = parseIpv6(StringDecoder.decode(""));
    /**
     * Represents the Zero IPV4 address instance.
     */
    public static IpAddress ZERO = new IpAddress(0);
    /**
     * Predefined IPV6 address parsed from a built-in string.
     */
    public static IpAddress PARSED_IPV6_ADDRESS_3 = parseIpv6(TextDecoder.decode(""));

    /**
     * 64-bit version of the same byte reversal, e.g. 0x0102030405060708 becomes
     * 0x0807060504030201.
     */
    private static long reverseLongBytes(long value) {
        return (value << 56)
                | ((value << 40) & 0xFF000000000000L)
                | ((value << 24) & 0xFF0000000000L)
                | ((value << 8) & 0xFF00000000L)
                | ((value >> 8) & 0xFF000000L)
                | ((value >> 24) & 0xFF0000L)
                | ((value >> 40) & 0xFF00L)
                | ((value >> 56) & 0xFFL);
    }

    public static int toNetworkInt(int value) {
        return reverseIntBytes(value);
    }

    private static int mixHash(int a, int b, int c, int d) {
        // Combines four ints with shifts and XOR; the shifts move b by 13, c by 26 and d by 7 bits
        // before the values are mixed with a.
        return (b << 13 | b >> 19) ^ a ^ (c << 26 | c >> 6) ^ (d << 7 | d >> 25);
    }

    public static long toNetworkLong(long value) {
        return reverseLongBytes(value);
    }

    private static IpAddress parseIpv4(String input) {
        IpAddress result = null;
        // Anything from the first space onward is ignored before the dot-separated parts are read.
        int pos = StringUtils2.indexOfChar(input, ' ');
        if (pos != -1) {
            input = StringUtils2.substringRange(input, 0, pos);
        }
        // Empty text, text ending in '.', and text with more than four parts all leave result
        // null.
        if ((input.length() != 0) && (input.charAt(input.length() - 1) != '.')) {
            String[] tokenArray = StringUtils2.splitOnChars(input, '.');
            if (tokenArray.length <= 4) {
                try {
                    long address = 0;
                    int length = 0;
                    for (int i = 0; i < tokenArray.length; i++) {
                        String value = tokenArray[i];
                        long number;
                        // A part written as "0x" or "0X" followed by one or two hex digits is read
                        // as hex, e.g. "0x7f" gives 127. Longer hex text falls through to the
                        // octal branch, which rejects the 'x'.
                        if ((3 <= value.length()) && (value.length() <= 4) && (value.charAt(0) == '0') && ((value.charAt(1) == 'x') || (value.charAt(1) == 'X'))) {
                            if (value.length() == 3) {
                                number = (byte) ContentStream5.hexDigitValue(value.charAt(2)) & 0xFF;
                            } else {
                                number = (byte) (ContentStream5.hexDigitValue(value.charAt(2)) << 4 | ContentStream5.hexDigitValue(value.charAt(3))) & 0xFF;
                            }
                        } else {
                            if (value.length() == 0) {
                                return null;
                            }
                            // A leading 0 means octal, and only digits 0–7 may follow, e.g. "0377"
                            // gives 3*64+7*8+7 = 255. "0" on its own gives 0. Any other part is
                            // read as decimal.
                            if (value.charAt(0) == '0') {
                                number = 0;
                                for (int index = 1; index < value.length(); index++) {
                                    if (('0' <= value.charAt(index)) &&
                                            (value.charAt(index) <= '7')) {
                                        number = (number << 3) + value.charAt(index) - 48L;
                                    } else {
                                        return null;
                                    }
                                }
                            } else {
                                number = LongFormatter.parseDecimal(value, 0);
                            }
                        }
                        // The last part's bytes are placed from bit 24 downward. For "10.258" the
                        // first part puts 10 in bits 0–7, and the last part puts 2 in bits 24–31
                        // and 1 in bits 16–23, which is 10.0.1.2.
                        if (i == (tokenArray.length - 1)) {
                            // the last part fills the remaining low-order bytes
                            length = 3;
                            // A last part that is not the first must fit in the bytes still free:
                            // below 2^24 after one earlier part, 2^16 after two, and 256 after
                            // three.
                            if ((i != 0) && (number >= (256 << (3 - i) * 8))) {
                                return null;
                            }
                            if (number > 17179869182L) {
                                return null;
                            }
                        } else if (number >= 256) {
                            return null;
                        }
                        // Writes the low byte of number at the current shift, then moves one byte
                        // lower for each further byte of number. For non-final parts length is the
                        // part index, so part i lands in bits 8*i to 8*i+7.
                        for (int n = 0; number > 0; number /= 256) {
                            address |= (number & 255) << ((length - n) << 3);
                            n++;
                        }
                        length++;
                    }
                    result = new IpAddress(address);
                } catch (com.spire.ms.System.Exception exception) {
                }
            }
        }
        return result;
    }

    /**
     * Gets the address family associated with this IP address instance.
     */
    public int getAddressFamily() {
        return this.addressFamily;
    }

    /**
     * 取字节数组
     */
    public byte[] getBytes() {
        byte[] dstIpv6Words;
        // IPv6 returns the 16 stored bytes in a new array; IPv4 returns an empty array.
        if (this.addressFamily == 23) {
            dstIpv6Words = new byte[16];
            ArrayUtils6.copyArrayRange(ArrayBase2.asVector(this.ipv6Words), 0, ArrayBase2.asVector(dstIpv6Words), 0, 16);
        } else {
            dstIpv6Words = new byte[]{};
        }
        return dstIpv6Words;
    }


    public void setScopeId(long value) {
        // The scope id exists only for IPv6. The accepted range is 0 to 4294967295, the unsigned
        // 32-bit range.
        if (this.addressFamily != 23) {
            throw new PdfException10(10045);
        }

        if (value < 0L || value > 4294967295L) {
            throw new CalendarException();
        }
        this.scopeId = value;
    }

    public long getScopeId() {
        if (this.addressFamily != 23) {
            throw new PdfException10(10045);
        }
        return this.scopeId;
    }

    /**
     * Gets the IPV4 address value; only supported for IPV4 addresses.
     *
     * @throws com.spire.ms.System.Exception
     */
    @Deprecated
    public long getIpv4Value() {
        // Throws for IPv6; getIpv4Address below has no such check and returns the field for either
        // family.
        if (this.addressFamily != 2) {
            throw new com.spire.ms.System.Exception(StringDecoder.decode(""));
        }
        return this.ipv4Value;
    }

    public long getIpv4Address() {
        return ipv4Value;
    }

    /**
     * Sets the IPV4 address value; only supported for IPV4 addresses.
     *
     * @throws com.spire.ms.System.Exception
     */
    @Deprecated
    public void setIpv4Value(long value) {
        if (this.addressFamily != 2) {
            throw new com.spire.ms.System.Exception(TextDecoder.decode(""));
        }
        this.ipv4Value = value;
    }

    @Override
    public boolean equals(Object o) {
        // The scope id is not compared, so IPv6 addresses that differ only in scope are equal.
        IpAddress oIP = o instanceof IpAddress ? (IpAddress) o : null;
        if (oIP != null) {
            if (getAddressFamily() != oIP.getAddressFamily()) {
                return false;
            }
            if (getAddressFamily() != 2) {
                Object oIPv6Words = oIP.ipv6Words;
                int index = 0;
                int i = 0;
                while (i < 8) {
                    if (this.ipv6Words[index] != ((int[]) oIPv6Words)[index]) {
                        return false;
                    }
                    i++;
                    index++;
                }
                return true;
            } else {
                return this.ipv4Value == oIP.ipv4Value;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (this.addressFamily == 2) {
            // IPv4 keeps only the low 32 bits of the long.
            return (int) this.ipv4Value;
        }

        // Packs each pair of 16-bit words into one int, giving four ints for mixHash; equal words
        // therefore always give equal hashes, which keeps this in line with equals.
        int w0 = ((ipv6Words[0] & 0xffff) << 16) + (ipv6Words[1] & 0xffff);
        int w1 = ((ipv6Words[2] & 0xffff) << 16) + (ipv6Words[3] & 0xffff);
        int w2 = ((ipv6Words[4] & 0xffff) << 16) + (ipv6Words[5] & 0xffff);
        int w3 = ((ipv6Words[6] & 0xffff) << 16) + (ipv6Words[7] & 0xffff);
        return mixHash(w0, w1, w2, w3);
    }

    @Override
    public String toString() {
        String result;
        if (this.addressFamily == 2) {
            result = toHexString(this.ipv4Value);
        } else {
            // Works on a clone so the stored words keep their swapped form; each value is swapped
            // back before Ipv6Address builds the text with the scope id.
            int[] regIpv6Words = TypeUtil.cast(this.ipv6Words.clone(), int[].class);
            int index = 0;
            int i = 0;
            short hexval;
            while (i < regIpv6Words.length) {
                hexval = (short) (regIpv6Words[index] & 0xffff);
                hexval = swapShortBytes(hexval);
                regIpv6Words[index] = hexval;
                i++;
                index++;
            }
            Ipv6Address value = new Ipv6Address(regIpv6Words);
            value.setScopeId(this.getScopeId());
            result = value.toString();
        }
        return result;
    }

    private long ipv4Value;

    private int addressFamily;
    private long scopeId;
    /**
     * Eight 16-bit values kept in ints, stored byte-swapped when built from parsed words; null for
     * IPv4 addresses.
     */
    private int[] ipv6Words;
    @SuppressWarnings("unused")
    private int flags;
}
