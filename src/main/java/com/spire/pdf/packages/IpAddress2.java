/*
 * Holds an IPv4 or IPv6 address, with addressFamily choosing the live fields: ipv4Value keeps an
 * IPv4 address with its first octet in the lowest byte, and words keeps eight 16-bit IPv6 entries
 * plus scopeId. Text comes in through tryParse and parseAddress, which try parseIpv4 before
 * parseIpv6, and goes out through toString. Bytes come in through the byte-array constructors and
 * go out through toByteArray. Words built from parsed groups are stored byte-swapped, so the IPv6
 * tests and toString swap each word back before reading it. Accessors tied to one family throw on
 * the other.
 */
package com.spire.pdf.packages;

@Marker
public class IpAddress2
{
    private int reserved;

    // 2 for an IPv4 address, 23 for an IPv6 address
    private int addressFamily;

    private long ipv4Value;
    private int[] words;
    private long scopeId;

    public static final IpAddress2 ZERO = new IpAddress2(TypeUtil.toLong(0, 9));
    public static final IpAddress2 ANY = ZERO;
    /**
     * parseAddress throws on text it cannot parse, so a failure here stops class initialization,
     * whereas the constants built with parseIpv6 just become null.
     */
    public static final IpAddress2 IPV4_FROM_TEXT = parseAddress(StringDecoder.decode(""));
    public static final IpAddress2 IPV6_FROM_TEXT = parseAddress(TextDecoder.decode(""));
    public static final IpAddress2 IPV4_FROM_TEXT_LENIENT = parseAddress(StringDecoder.decode(""));
    public static final IpAddress2 IPV4_FROM_ENCODED = parseIpv6(TextDecoder.decode(""));
    public static final IpAddress2 IPV6_FROM_ENCODED = parseIpv6(StringDecoder.decode(""));
    public static final IpAddress2 IPV6_FROM_TEXT_LENIENT = parseIpv6(TextDecoder.decode(""));

    /**
     * Yields null when Ipv6Address.tryParse fails; otherwise the int[] constructor byte-swaps the
     * parsed groups.
     */
    private static IpAddress2 parseIpv6(String value) {
        Ipv6Address[] v = {null};
        boolean success = Ipv6Address.tryParse(value, v);
        Ipv6Address addr = v[0];
        return success ? new IpAddress2(addr.getGroups(), addr.getZoneId()) : null;
    }

    public IpAddress2(long ip) {
        this.ipv4Value = ip;
        this.addressFamily = 2;
    }

    public IpAddress2(byte[] addr) {
        if (addr == null) {
            throw new NullValueException(StringDecoder.decode(""));
        }
        // Only 4-byte (IPv4) and 16-byte (IPv6) arrays are accepted; any other length throws.
        int len = Vector.asVector(addr).getLength();
        if (len != 16 && len != 4) {
            throw new ArgumentException(TextDecoder.decode(""), StringDecoder.decode(""));
        }
        if (len == 16) {
            this.words = bytesToWords(addr);
            this.addressFamily = 23;
            this.scopeId = TypeUtil.toLong(0, 9);
        } else {
            // addr[0] becomes the lowest byte and addr[3] the highest, so {127, 0, 0, 1} gives
            // 0x0100007F; toByteArray reverses this.
            this.ipv4Value = TypeUtil.toLong(
                TypeUtil.toUInt(
                    TypeUtil.toUInt(
                        TypeUtil.toUInt(TypeUtil.toUInt(TypeUtil.toUInt(addr[3], 6), 10) << 24, 10)
                        + TypeUtil.toUInt(TypeUtil.toInt(addr[2], 6) << 16, 9), 10)
                    + TypeUtil.toUInt(TypeUtil.toInt(addr[1], 6) << 8, 9), 10)
                + TypeUtil.toUInt(addr[0], 6), 10);
            this.addressFamily = 2;
        }
    }

    /**
     * Copies the bytes into bytes.length / 2 shorts through ArrayHelper.copy and widens them,
     * giving 8 words for 16 bytes.
     */
    private int[] bytesToWords(byte[] bytes) {
        short[] sWords = new short[bytes.length / 2];
        ArrayHelper.copy(Vector.asVector(bytes), 0, Vector.asVector(sWords), 0, bytes.length);
        return shortsToInts(sWords);
    }

    private byte[] wordsToBytes(int[] words) {
        short[] swords = intsToShorts(words);
        byte[] dword = new byte[words.length * 2];
        ArrayHelper.copy(Vector.asVector(swords), 0, Vector.asVector(dword), 0, dword.length);
        return dword;
    }

    private short[] intsToShorts(int[] ints) {
        short[] shorts = new short[ints.length];
        for(int i = 0; i < shorts.length; i++)
        {
            shorts[i] = (short)ints[i];
        }
        return shorts;
    }

    private int[] shortsToInts(short[] shorts) {
        int[] ints = new int[shorts.length];
        for(int i = 0; i < ints.length; i++)
        {
            // Widening sign-extends, so a group of 0x8000 or more turns negative; comparisons
            // therefore pass words through TypeUtil.toUShort.
            ints[i] = shorts[i];
        }
        return ints;
    }

    /**
     * Requires exactly 16 bytes and, unlike the other byte-array constructor, keeps the given
     * scope id.
     */
    public IpAddress2(byte[] words, long scopeId) {
        if (words == null) {
            throw new NullValueException(TextDecoder.decode(""));
        }
        int len = Vector.asVector(words).getLength();
        if (len != 16) {
            throw new ArgumentException(StringDecoder.decode(""), TextDecoder.decode(""));
        }
        this.words = bytesToWords(words);
        this.addressFamily = 23;
        this.scopeId = scopeId;
    }

    /**
     * Keeps the caller's array itself and byte-swaps its first eight entries in place, so the
     * array needs at least eight entries and the caller sees the swapped values; group 0xFE80 is
     * stored as 0x80FE.
     */
    public IpAddress2(int[] words, long scopeId) {
        this.words = words;
        for(int i = 0; i < 8; i++)
        {
            this.words[i] = TypeUtil.toUShort(IpAddress2.swapShort(TypeUtil.toShort(this.words[i], 8)), 7);
        }

        this.addressFamily = 23;
        this.scopeId = scopeId;
    }

    /**
     * Only IPv6 addresses carry a scope id; negative ids and ids above the 32-bit bound are
     * rejected.
     */
    public void setScopeId(long id) {
        if (this.addressFamily != 23) {
            throw new PdfException10(10045);
        }
        if (id < 0 || id > TypeUtil.toUInt(0xFFFFFFFFL, 10)) {
            throw new CalendarException();
        }
        this.scopeId = id;
    }

    /**
     * Swaps word 0 back and tests for a high byte of 0xFF, so a stored 0x02FF reads as 0xFF02 and
     * counts as multicast; IPv4 gives false.
     */
    public boolean isMulticast() {
        return addressFamily != 2
                && (TypeUtil.toInt(TypeUtil.toUShort(IpAddress2.reverseShort(TypeUtil.toShort(words[0], 8)), 7), 8)
                        & 0xFF00) == 0xFF00;
    }

    public int getAddressFamily() {
        return this.addressFamily;
    }

    /**
     * IPv4 bytes come out lowest first, matching the order the 4-byte constructor reads.
     */
    public byte[] toByteArray() {
        if (addressFamily == 23) {
            return wordsToBytes(words);
        } else {
            return new byte[] {
                    TypeUtil.toByte(this.ipv4Value & TypeUtil.toLong(255, 9), 11),
                    TypeUtil.toByte((this.ipv4Value >> 8) & TypeUtil.toLong(255, 9), 11),
                    TypeUtil.toByte((this.ipv4Value >> 16) & TypeUtil.toLong(255, 9), 11),
                    TypeUtil.toByte(this.ipv4Value >> 24, 11) };
        }
    }

    @Deprecated
    public long getIpv4Value() {
        if (this.addressFamily != 2) {
            throw new com.spire.ms.System.Exception(StringDecoder.decode(""));
        }
        return this.ipv4Value;
    }

    @Deprecated
    public void setIpv4Value(long value) {
        if (this.addressFamily != 2) {
            throw new com.spire.ms.System.Exception(TextDecoder.decode(""));
        }
        this.ipv4Value = value;
    }

    public static boolean isLoopback(IpAddress2 address) {
        if (address.addressFamily == 2) {
            return (address.ipv4Value & TypeUtil.toLong(255, 9)) == 127;
        }
        else 
        {
            for(int i = 0; i < 6; i++)
            {
                if (TypeUtil.toUShort(address.words[i], 8) != 0) {
                    return false;
                }
            }
            return IpAddress2.reverseShort(TypeUtil.toShort(address.words[7], 8)) == 1;
        }
    }

    /**
     * Masking the swapped word with 0xFFF0 also drops any sign extension; fe80 through febf pass,
     * and IPv4 gives false.
     */
    public boolean isLinkLocal() {
        if (this.addressFamily != 2) {
            int high16 = TypeUtil.toInt(IpAddress2.reverseShort(TypeUtil.toShort(this.words[0], 8)), 7) & 0xFFF0;
            return high16 >= 0xFE80 && high16 < 0xFEC0;
        } else {
            return false;
        }
    }

    /**
     * Same test as isLinkLocal over 0xFEC0 up to 0xFEFF.
     */
    public boolean isSiteLocal() {
        if (this.addressFamily != 2) {
            int high16 = TypeUtil.toInt(IpAddress2.reverseShort(TypeUtil.toShort(this.words[0], 8)), 7) & 0xFFF0;
            return high16 >= 0xFEC0 && high16 < 0xFF00;
        } else {
            return false;
        }
    }

    /**
     * No family check here: the IPv6 constructors never set ipv4Value, so IPv6 addresses read 0.
     */
    public long getValue() {
        return ipv4Value;
    }

    public long getScopeId() {
        if (this.addressFamily != 23) {
            throw new PdfException10(10045);
        }
        return scopeId;
    }

    public static short reverseShort(short value) {
        return byteSwapShort(value);
    }

    private static short byteSwapShort(short value) {
        // Masking after each shift discards sign extension: 0x1234 becomes 0x3412 and 0xFF02
        // becomes 0x02FF.
        return (short) ((value >> 8) & 0xff | ((value << 8) & (int) 0xff00));
    }

    public static short swapShort(short value) {
        return byteSwapShort(value);
    }

    public static int reverseInt(int value) {
        return byteSwapInt(value);
    }

    private static int byteSwapInt(int value) {
        // Mirrors the four bytes, so 0x11223344 becomes 0x44332211; the mask on the first term
        // discards sign extension.
        return (value >> 24) & 0xff |
                (value >>  8) & 0xff00 |
                (value <<  8) & 0xff0000 |
                (value << 24);
    }

    public static int swapInt(int value) {
        return byteSwapInt(value);
    }

    public static long reverseLong(long value) {
        return byteSwapLong(value);
    }

    public static long swapLong(long value) {
        return byteSwapLong(value);
    }

    private static long byteSwapLong (long value) {
        // Each shifted term is masked to one byte position, so 0x0102030405060708 becomes
        // 0x0807060504030201.
        return
                (value >> 56) & TypeUtil.toLong(255, 9) |
                        (value >>   40) & TypeUtil.toLong(65280, 9) |
                        (value >>   24) & TypeUtil.toLong(16711680, 9) |
                        (value >>   8) & TypeUtil.toLong(4278190080L, 10) |
                        (value <<    8) & 1095216660480L |
                        (value <<   24) & 280375465082880L |
                        (value <<   40) & 71776119061217280L |
                        (value <<  56);
    }

    /**
     * Writes the lowest byte first, with the separator strings between octets, so 0x0100007F
     * yields 127, 0, 0 and 1 in that order.
     */
    public static String formatIpv4(long address) {
        return StringUtils2.concatAll(LongFormatter.format(TypeUtil.toLong(255, 9) & address), "", LongFormatter.format((address >> 8) & TypeUtil.toLong(255, 9)), "",
                LongFormatter.format((address >> 16) & TypeUtil.toLong(255, 9)), "", LongFormatter.format((address >> 24) & TypeUtil.toLong(255, 9)));
    }

    /**
     * Null text throws; otherwise result[0] gets the IPv4 reading, else the IPv6 one, else null,
     * and the return value tells whether it is set.
     */
    public static boolean tryParse(String ipString,IpAddress2[] result) {
        if (ipString == null) {
            throw new NullValueException(TextDecoder.decode(""));
        }
        result[0] = parseIpv4(ipString);
        if (result[0] != null) {
            return true;
        }
        result[0] = parseIpv6(ipString);
        return result[0] != null;
    }

    public static IpAddress2 parseAddress(String ipString) {
        IpAddress2[] v = {null};
        boolean success = tryParse(ipString, v);
        IpAddress2 addr = v[0];
        if (!success) {
            throw new AddressParseException(StringDecoder.decode(""));
        }
        return addr;
    }

    /**
     * Accepts one to four dot-separated parts, each decimal, octal with a leading 0, or hex with
     * 0x and one or two digits; the last part fills all remaining bytes, so "127.1" means
     * 127.0.0.1. Any failure, including a runtime exception, yields null.
     */
    private static IpAddress2 parseIpv4(String ipString) {
        // Text after the first space is a zone whose last dot-separated piece must be non-empty
        // and pass ContentStream5.isValidChar; it is then cut off and does not reach the result.
        int zone = StringUtils2.indexOfChar(ipString, ' ');  // [ZoneId]
        if (zone != -1) {
            String[] s = StringUtils2.splitOnChars(StringUtils2.substringFrom(ipString, zone + 1), '.');
            if (Vector.asVector(s).getLength() > 0) {
                String zoneId = s[Vector.asVector(s).getLength() - 1];
                if (zoneId.length() == 0) {
                    return null;
                }
                for (int i = 0; i < zoneId.length(); i++) {
                    if (!ContentStream5.isValidChar(zoneId.charAt(i))) {
                        return null;
                    }
                }
            }
            ipString = StringUtils2.substringRange(ipString, 0, zone);
        }
        // An empty string or a trailing dot such as "1.2.3." is rejected.
        if (ipString.length() == 0 || ipString.charAt(ipString.length() - 1) == '.') {
            return null;
        }
        String[] ipParts = StringUtils2.splitOnChars(ipString, '.'); 
        if (Vector.asVector(ipParts).getLength() > 4) 
        {
            return null;
        }
        try {
            long l1 = TypeUtil.toLong(0, 9);
            long l2 = TypeUtil.toLong(0, 9);
            for (int i = 0; i < Vector.asVector(ipParts).getLength(); i++) {
                String part = ipParts[i];
                // "0xA" gives 10 and "0x1F" gives 31; a bare "0x" falls to the octal branch and
                // fails on 'x'.
                if (3 <= part.length() && part.length() <= 4 && part.charAt(0) == '0' &&
                        (part.charAt(1) == 'x' || part.charAt(1) == 'X')) {
                    
                    if (part.length() == 3)
                        l2 = TypeUtil.toLong(TypeUtil.toByte(ContentStream5.hexValue(part.charAt(2)), 9), 6);
                    else 
                        l2 = TypeUtil.toLong(TypeUtil.toByte((ContentStream5.hexValue(part.charAt(2)) << 4) | ContentStream5.hexValue(part.charAt(3)), 9), 6);
                    
                } else if (part.length() == 0) {
                    return null;
                } else if (part.charAt(0) == '0') {
                    // Octal: "017" gives 15, "0" gives 0, and a digit 8 or 9 rejects the string.
                    l2 = TypeUtil.toLong(0, 9);
                    for (int j = 1, k = 1; j < part.length(); j++, k++) {
                        if ('0' <= part.charAt(k) && part.charAt(k) <= '7') 
                            l2 = (l2 << 3) + TypeUtil.toLong(part.charAt(k), 4) - TypeUtil.toLong('0', 4); 
                        else
                            return null;
                    }
                } else {
                    long[] x = {l2};
                    if(!LongFormatter.tryParse(part, 0, null, x)) return null;
                    l2 = x[0];
                }
                // After a first part, the last one must fit the remaining bytes, e.g. below 2^24
                // in "10.65535"; a lone part must not exceed 17179869182.
                if (i == Vector.asVector(ipParts).getLength() - 1) {
                    if (i != 0 && l2 >= ((long) 1) << (8 * (4 - i)))
                        return null;
                    
                    if (l2 > 17179869182L) 
                        return null;
                    
                    // With i at 3, the packing loop puts the last part's low byte on top and its
                    // higher bytes below it, and the outer loop then ends; a lone 16909060
                    // (0x01020304) becomes 1.2.3.4.
                    i = 3;
                } else {
                    if (l2 >= 256)
                        return null;
                }
                // Splits l2 into bytes from the low end, each one position below the previous; in
                // "127.1", 127 lands in bits 0-7 and 1 in bits 24-31, giving 0x0100007F.
                for (int j = 0; l2 > 0; l2 /= TypeUtil.toLong(256, 9), j++) {
                    l1 |= (l2 & TypeUtil.toLong(255, 9)) << ((i - j) << 3);
                }
            }
            return new IpAddress2(l1);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Equal only to another IpAddress2 of the same family, with IPv6 words compared as unsigned
     * 16-bit values; scope ids play no part.
     */
    @Override
    public boolean equals(Object comparand)
    {
        boolean result = true;
        final IpAddress2 anotherAddr = TypeUtil.tryCast(comparand, IpAddress2.class);
        if(anotherAddr != null)
        {
            if(getAddressFamily() != anotherAddr.getAddressFamily())
            {
                result = false;
            }
            else if(getAddressFamily() != 2)
            {
                int[] ipv6Word1 = this.words;
                int[] ipv6Word2 = anotherAddr.words;
                for(int i = 0; i < 8; i++)
                {
                    if(TypeUtil.toUShort(ipv6Word1[i], 8) != TypeUtil.toUShort(ipv6Word2[i], 8))
                        return false;
                }
            }
            else
            {
                result = this.ipv4Value == anotherAddr.ipv4Value;
            }
        }
        else
        {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode()
    {
        if(this.addressFamily == 2)
        {
            return TypeUtil.toInt(ipv4Value, 11);
        }
        else
        {
            // Pairs the eight words into four ints, each word shifted up 16 and added to the next,
            // and mixes them in mixHash.
            return mixHash(((TypeUtil.toInt(words[0], 8) << 16) + TypeUtil.toInt(words[1], 8)), 
                    ((TypeUtil.toInt(words[2], 8) << 16) + TypeUtil.toInt(words[3], 8)), 
                    ((TypeUtil.toInt(words[4], 8) << 16) + TypeUtil.toInt(words[5], 8)), 
                    ((TypeUtil.toInt(words[6], 8) << 16) + TypeUtil.toInt(words[7], 8)));
        }
    }

    private static int mixHash(int value1, int value2, int value3, int value4)
    {
        // XORs value1 with value2, value3 and value4, each joined from a left and a right shift
        // whose amounts total 32.
        return (value1 ^ ((value2 << 13) | (value2 >> 19))) ^ ((value3 << 26) | (value3 >> 6)) ^ ((value4 << 7) | (value4 >> 25));
    }

    @Override
    public String toString()
    {
        String str;
        if(this.addressFamily == 2) {
            str = IpAddress2.formatIpv4(ipv4Value);
        }
        else
        {
            // Swaps back on a deep clone so the stored words keep their stored order; the zone
            // comes from getScopeId.
            int[] tmpWords = TypeUtil.tryCast(Vector.asVector(words).deepClone(), int[].class);
            for(int i = 0; i < Vector.asVector(tmpWords).getLength(); i++)
            {
                tmpWords[i] = TypeUtil.toUShort(IpAddress2.reverseShort(TypeUtil.toShort(tmpWords[i], 8)), 7);
            }
            Ipv6Address ipv6 = new Ipv6Address(tmpWords);
            ipv6.setZoneId(getScopeId());
            str = ipv6.toString();
        }
        return str;
    }

}
