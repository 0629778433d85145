package com.spire.pdf.packages;

import com.spire.ms.charsets.euc_kr.CharsetProvider;

/**
 * IPv6 address of 128 bits.
 */
@Marker
public class Ipv6Address
{
    /** The value of groups. */
    private int[] groups;
    /** The value of zoneId. */
    private long zoneId = TypeUtil.toLong(0, 9);
    /** The value of prefixLength. */
    private int prefixLength;

    /**
     * Constructs the IPv6 Address.
     *
     * @param groups Value.
     */
    public Ipv6Address(int[] groups)
    {
        if (groups == null)
        {
            throw new NullValueException(StringDecoder7.decode(""));
        }
        if (ArrayBase2.asVector(groups).getLength() != 8)
        {
            throw new ArgumentException(CharsetProvider.unscramble(""));
        }

        this.groups = groups;
    }

    /**
     * Constructs the IPv6 Address.
     *
     * @param groups Value.
     * @param prefixLength Value.
     */
    public Ipv6Address(int[] groups, int prefixLength)
    {
        this(groups);

        if (prefixLength < 0 || prefixLength > 128)
        {
            throw new ArgumentException(StringDecoder7.decode(""));
        }

        this.prefixLength = prefixLength;
    }

    /**
     * Constructs the IPv6 Address.
     *
     * @param groups Value.
     * @param prefixLength Value.
     * @param zoneId Value.
     */
    public Ipv6Address(int[] groups, int prefixLength, int zoneId)
    {
        this(groups, prefixLength);

        this.zoneId = TypeUtil.toLong(zoneId, 9);
    }

    /**
     * Checks that groups 0 to 3 are zero, group 5 is 0 or 0xFFFF, group 7 is 1 and the high byte of group 6 is 0 or
     * 127.
     *
     * @param address The IPv6 address.
     *
     * @return Whether the address matches.
     */
    public static boolean isZeroPrefixed(Ipv6Address address)
    {
        if (TypeUtil.truncate(Integer.valueOf(address.groups[7]), 8) != 1)
        {
            return false;
        }

        int temp = TypeUtil.toUnsigned(TypeUtil.truncate(address.groups[6], 8) >> 8, 8);

        if (temp != 127 && temp != 0)
        {
            return false;
        }

        for (int i = 0; i < 4; i++)
        {
            if (TypeUtil.truncate(Integer.valueOf(address.groups[i]), 8) != 0)
            {
                return false;
            }
        }

        if (TypeUtil.truncate(Integer.valueOf(address.groups[5]), 8) != 0 && TypeUtil.truncate(Integer.valueOf(address.groups[5]),
            8) != 65535)
        {
            return false;
        }

        return true;
    }

    /**
     * Parses a text representation of one or more IPv6 address groups.
     *
     * @param groups Parsed groups.
     * @param input Text representation.
     *
     * @return Number of parsed address groups, or -1 in case of an error.
     */
    public static int parseGroups(int[] groups, String input)
    {
        int groupCount = 0;

        if (input.length() == 0)
        {
            return groupCount;
        }

        if (StringUtils2.indexOfOption(input, CharsetProvider.unscramble(""), (short) 4) != -1)
        {
            return -1;
        }

        int groupLength = 0;
        int value = 0;

        for (int i = 0; i < input.length(); i++)
        {
            char current = input.charAt(i);
            if (current == ':')
            {
                // A separator may not lead or trail.
                if (i == 0)
                {
                    return -1;
                }

                if (i == input.length() - 1)
                {
                    return -1;
                }

                // The group count exceeds a number limited to 8.
                if (groupCount == 8)
                {
                    return -1;
                }

                groups[groupCount++] = TypeUtil.truncate(Integer.valueOf(value), 9);
                value = 0;
                groupLength = 0;
            }
            else
            {
                if (++groupLength > 4)
                {
                    // Group overflowed
                    return -1;
                }

                if ('0' <= current && current <= '9')
                {
                    value = (value << 4) + (TypeUtil.toUnsigned(current, 4) - TypeUtil.toUnsigned('0', 4));
                }
                else if ('a' <= current && current <= 'f')
                {
                    value = (value << 4) + (TypeUtil.toUnsigned(current, 4) - TypeUtil.toUnsigned('a', 4) + 10);
                }
                else if ('A' <= current && current <= 'F')
                {
                    value = (value << 4) + (TypeUtil.toUnsigned(current, 4) - TypeUtil.toUnsigned('A', 4) + 10);
                }
                else
                {
                    // Invalid group value.
                    return -1;
                }

                // 65535
                int UInt16Max = TypeUtil.truncate(65535, 8);
                if (value > UInt16Max)
                {
                    // Group overflowed
                    return -1;
                }
            }
        }

        // Too many groups
        if (groupCount == 8)
        {
            return -1;
        }

        groups[groupCount++] = TypeUtil.truncate(Integer.valueOf(value), 9);

        return groupCount;
    }

    /**
     * Parses a text representation of a number such as a prefix length or a zone id.
     *
     * @param input Text representation.
     * @param prefix Parsed value.
     *
     * @return Indicate whether the parse is successful.
     */
    public static boolean parsePrefixLength(String input, int[] prefix)
    {
        return IntegerHelper.tryParseWithLocale(input, 7, CultureInfo.getCachedInvariant(), prefix);
    }

    /**
     * Parses a text representation of an IPv6 address and returns a value indicating whether the conversion was
     * successful. The text may be enclosed in '[' and ']', may end with either a '/' prefix length or a '%' zone id,
     * may use '::' for a run of zero groups and may hold an IPv4 address in place of the last two groups.
     *
     * @param input The text representation of the address.
     * @param address Return the result of the conversion.
     *
     * @return If the conversion succeeds, the return value is true.
     */
    public static boolean tryParse(String input, Ipv6Address[] address)
    {
        address[0] = null;

        if (input == null)
        {
            return false;
        }

        if (input.length() > 2 && input.charAt(0) == '[' && input.charAt(input.length() - 1) == ']')
        {
            input = StringUtils2.substringRange(input, 1, input.length() - 2);
        }

        String originalInput = input;

        if (originalInput.length() < 2)
        {
            return false;
        }

        // The ending is '/'.
        int prefixLength = 0;
        long zoneId = 0L;
        int i = StringUtils2.lastIndexOfChar(input, '/');
        if (i != -1)
        {
            // Parse prefix information
            String prefix = StringUtils2.substringFrom(input, i + 1);
            int[] prefixLen = new int[1];
            if (!parsePrefixLength(prefix, prefixLen))
            {
                prefixLength = -1;
            }
            else
            {
                prefixLength = prefixLen[0];
            }

            if (prefixLength < 0 || prefixLength > 128)
            {
                return false;
            }

            input = StringUtils2.substringRange(input, 0, i);
        }
        else
        {
            // The ending is '%'.
            i = StringUtils2.lastIndexOfChar(input, '%');
            if (i != -1)
            {
                // Parse zone information
                String iPart = StringUtils2.substringFrom(input, i + 1);
                int[] interfaceId = new int[1];
                if (!parsePrefixLength(iPart, interfaceId))
                {
                    zoneId = 0;
                }
                else
                {
                    zoneId = interfaceId[0];
                }

                input = StringUtils2.substringRange(input, 0, i);
            }
        }

        // Maximum expression: 0000:0000:0000:0000:0000:0000:0000:0000
        int[] groups = new int[8];
        i = StringUtils2.lastIndexOfChar(input, ':');
        if (i == -1)
        {
            return false;
        }

        // Whether it contains ipv4.
        int ipv4Size = 0;

        // Expected group count
        int all = 8;
        if (i < input.length() - 1)
        {
            String iPart = StringUtils2.substringFrom(input, i + 1);

            // Parsing ipv4 information
            if (StringUtils2.indexOfChar(iPart, '.') != -1)
            {
                IpAddress[] ipv4Result = new IpAddress[1];
                if (!IpAddress.tryParse(iPart, ipv4Result))
                {
                    return false;
                }

                IpAddress _tIPv4 = ipv4Result[0];

                long temp = _tIPv4.getIpv4Address();
                groups[6] = TypeUtil.truncate(((TypeUtil.toUnsigned((temp & TypeUtil.toLong(0xFF, 9)), 11) << 8)
                        + TypeUtil.toUnsigned(((temp >> 8) & TypeUtil.toLong(0xFF, 9)), 11)), 9);
                groups[7] =
                    TypeUtil.truncate((TypeUtil.toUnsigned(((temp >> 16) & TypeUtil.toLong(0xFF, 9)), 11) << 8) + TypeUtil.toUnsigned(
                        ((temp >> 24) & TypeUtil.toLong(0xFF, 9)), 11), 9);

                // For '::a.b.c.d' keep the whole '::' in front of the IPv4 part.
                if (i > 0 && input.charAt(i - 1) == ':')
                {
                    i++;
                    input = StringUtils2.substringRange(input, 0, i);
                }
                else
                {
                    input = StringUtils2.substringRange(input, 0, i);
                }

                ipv4Size = 2;
            }
        }

        // Look for the '::' separator.
        int doubleColonIndex = StringUtils2.indexOfOption(input, StringDecoder7.decode(""), (short) 4);
        if (doubleColonIndex != -1)
        {
            int postDoubleColonCount = parseGroups(groups, StringUtils2.substringFrom(input, doubleColonIndex + 2));
            if (postDoubleColonCount == -1)
            {
                return false;
            }

            // If the group count is greater than 8.
            if ((postDoubleColonCount + ipv4Size) > all)
            {
                return false;
            }

            // Move the groups after '::' to the end and clear their old places.
            int offset = all - ipv4Size - postDoubleColonCount;
            for (int remaining = postDoubleColonCount, j = postDoubleColonCount; remaining > 0; remaining--, j--)
            {
                groups[j + offset - 1] = groups[j - 1];

                groups[j - 1] = TypeUtil.truncate(0, 9);
            }

            int preDoubleColonCount = parseGroups(groups, StringUtils2.substringRange(input, 0, doubleColonIndex));
            if (preDoubleColonCount == -1)
            {
                return false;
            }

            // If this group count is greater than 7.
            if (ipv4Size + (preDoubleColonCount + postDoubleColonCount) > all - 1)
            {
                return false;
            }
        }
        else if (parseGroups(groups, input) != all - ipv4Size)
        {
            return false;
        }

        // Return obtained results.
        address[0] = new Ipv6Address(groups, prefixLength, (int) zoneId);
        return true;
    }

    /**
     * Parses a text representation of an IPv6 address.
     *
     * @param input The text representation of the address.
     *
     * @return object Return the result of the conversion.
     */
    public static Ipv6Address parse(String input)
    {
        if (input != null)
        {
            Ipv6Address[] result = new Ipv6Address[1];
            boolean succeeded = tryParse(input, result);
            Ipv6Address output = result[0];
            if (succeeded)
            {
                return output;
            }
            throw new AddressParseException(StringDecoder7.decode(""));
        }
        else
        {
            throw new NullValueException(CharsetProvider.unscramble(""));
        }
    }

    /**
     * Returns the last two groups, byte-swapped, as one unsigned 32-bit value.
     *
     * @return The value of the last 32 bits of this instance.
     */
    private long lowLong()
    {
        int low = (swapBytes(groups[7]) << 16) + swapBytes(groups[6]);

        return TypeUtil.toUnsignedLong(low, 9);
    }

    /**
     * Combines four values into a hash code.
     */
    private static int mixHash(int a, int b, int c, int d)
    {
        return (b << 13 | b >> 19) ^ a ^ (c << 26 | c >> 6) ^ (d << 7 | d >> 25);
    }

    /**
     * Swaps the two bytes of a 16-bit group.
     *
     * @param value Value.
     *
     * @return Value.
     */
    private static int swapBytes(int value)
    {
        value = TypeUtil.truncate(((value >> 8) & 0xFF) + ((value << 8) & 0xFF00), 9);
        return value;
    }

    /**
     * Gets the IPv6 address contains the group.
     *
     * @param index The subscript of the array where the position is stored.
     *
     * @return group.
     */
    public int getGroup(int index)
    {
        return groups[index];
    }

    /**
     * Sets the zone id.
     *
     * @param zoneId Value.
     */
    public void setZoneId(long zoneId)
    {
        this.zoneId = zoneId;
    }

    /**
     * Indicates if this instance is an IPv4 mapped IPv6 address.
     *
     * @return Whether It is an IPv4 mapped IPv6 address.
     */
    public boolean isIpv4Mapped()
    {
        for (int i = 0; i < 5; i++)
        {
            if (TypeUtil.truncate(Integer.valueOf(groups[i]), 8) != 0)
            {
                return false;
            }
        }

        if (TypeUtil.truncate(Integer.valueOf(groups[6]), 8) != 0 && TypeUtil.truncate(Integer.valueOf(groups[5]), 8) == 65535)
        {
            return true;
        }

        return false;
    }

    /**
     * Formats the address; when the flag is set, every group is formatted on its own.
     *
     * @param isIpv6Mapped Whether to format every group on its own.
     *
     * @return The formatted address.
     */
    public String formatAddress(boolean isIpv6Mapped)
    {
        if (!isIpv6Mapped)
        {
            return toString();
        }
        else
        {
            StrBuilder output = new StrBuilder();
            for (int i = 0; i < ArrayBase2.asVector(groups).getLength() - 1; i++)
            {
                output.appendFormat(StringDecoder7.decode(""), TypeUtil.box(groups[i]));
            }

            output.appendFormat(CharsetProvider.unscramble(""), TypeUtil.box(groups[ArrayBase2.asVector(groups).getLength() - 1]));

            return output.toString();
        }
    }

    /**
     * Gets the maximum text length.
     *
     * @return Maximum characters.
     */
    public int getMaxTextLength()
    {
        return 23;
    }

    /**
     * Gets the value of groups.
     *
     * @return Value.
     */
    public int[] getGroups()
    {
        return groups;
    }

    /**
     * Gets a boolean value indicating whether the current instance is the same as the specified object.
     *
     * @param comparand An object that is compared with the current instance.
     *
     * @return If the current instance is the same as the specified object, the return value is true; otherwise it returns
     * false.
     */
    @Override
    public boolean equals(Object comparand)
    {
        Ipv6Address bAddr = TypeUtil.tryCast(comparand, Ipv6Address.class);

        if (bAddr != null)
        {
            for (int i = 0; i < 8; i++)
            {
                if (TypeUtil.truncate(Integer.valueOf(groups[i]), 8) != TypeUtil.truncate(Integer.valueOf(bAddr.groups[i]), 8))
                {
                    return false;
                }
            }

            return true;
        }

        IpAddress ipv4 = TypeUtil.tryCast(comparand, IpAddress.class);

        if (ipv4 != null)
        {
            for (int i = 0; i < 5; i++)
            {
                if (TypeUtil.truncate(Integer.valueOf(groups[i]), 8) != 0)
                {
                    return false;
                }
            }

            if (TypeUtil.truncate(Integer.valueOf(groups[5]), 8) != 0 && TypeUtil.truncate(Integer.valueOf(groups[5]), 8) !=
                65535)
            {
                return false;
            }

            long _value = ipv4.getIpv4Address();
            if (TypeUtil.truncate(Integer.valueOf(groups[6]), 8) == TypeUtil.truncate(Integer.valueOf(TypeUtil.truncate(Integer.valueOf((TypeUtil.toUnsigned(Long.valueOf(TypeUtil.toLong(Integer.valueOf(0xFF), 9) & _value), 11) << 8) + TypeUtil.toUnsigned(Long.valueOf((_value >> 8) & TypeUtil.toLong(Integer.valueOf(0xFF), 9)), 11)), 9)), 8))
            {
                if (TypeUtil.truncate(groups[7], 8) == TypeUtil.truncate(Integer.valueOf(TypeUtil.truncate(Integer.valueOf((TypeUtil.toUnsigned(((_value >> 16) & TypeUtil.toLong(0xFF, 9)), 11) << 8) + TypeUtil.toUnsigned(Long.valueOf((_value >> 24) & TypeUtil.toLong(Integer.valueOf(0xFF), 9)), 11)), 9)), 8))
                {
                    return true;
                }
            }

            return false;
        }

        return false;
    }

    /**
     * Gets HashCode.
     *
     * @return returned HashCode.
     */
    @Override
    public int hashCode()
    {
        return mixHash((TypeUtil.toUnsigned((groups[0]), 8) << 16) + TypeUtil.toUnsigned(groups[1], 8),
            (TypeUtil.toUnsigned((groups[2]), 8) << 16) + TypeUtil.toUnsigned(groups[3], 8),
            (TypeUtil.toUnsigned((groups[4]), 8) << 16) + TypeUtil.toUnsigned(groups[5], 8),
            (TypeUtil.toUnsigned((groups[6]), 8) << 16) + TypeUtil.toUnsigned(groups[7], 8));
    }

    /**
     * Indicates if this address is a IPv4-compatible IPv6 address.
     *
     * @return Whether IPv4-compatible IPv6 address.
     */
    public boolean isIpv4Compatible()
    {
        for (int i = 0; i < 6; i++)
        {
            if (TypeUtil.truncate(Integer.valueOf(groups[i]), 8) != 0)
            {
                return false;
            }
        }

        if (TypeUtil.truncate(Integer.valueOf(groups[6]), 8) == 0 || TypeUtil.toUnsignedLong(lowLong(), 10) <= 1L)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Gets the network interface zone ID.
     *
     * @return zoneId.
     */
    public long getZoneId()
    {
        return zoneId;
    }

    /** The eight 16-bit groups of the address. */
    public int[] getWords()
    {
        return groups;
    }

    /** The scope of the address, as {@link #getZoneId()}. */
    public long getScopeId()
    {
        return getZoneId();
    }

    /** Sets the scope of the address, as {@link #setZoneId(long)}. */
    public void setScopeId(long scopeId)
    {
        setZoneId(scopeId);
    }

    /**
     * Gets the network interface prefix.
     *
     * @return prefixLength.
     */
    public int getPrefixLength()
    {
        return prefixLength;
    }

    /**
     * Converts the address to its text representation.
     *
     * @return The text representation of the address.
     */
    @Override
    public String toString()
    {
        StrBuilder output = new StrBuilder();
        if (isIpv4Compatible() || isIpv4Mapped())
        {
            output.append2(CharsetProvider.unscramble(""));

            if (isIpv4Mapped())
            {
                output.append2(StringDecoder7.decode(""));
            }

            output.append2(new IpAddress(lowLong()).toString());
        }
        else
        {
            int fCursor = -1;
            int runLen = 0;
            int maxRunLen = 0;

            // Find the start and the length of the longest run of zero groups.
            for (int i = 0; i < 8; i++)
            {
                if (TypeUtil.truncate(Integer.valueOf(groups[i]), 8) != 0)
                {
                    if (runLen > maxRunLen && runLen > 1)
                    {
                        maxRunLen = runLen;
                        fCursor = i - runLen;
                    }

                    runLen = 0;
                }
                else
                {
                    runLen++;
                }
            }

            // Check the end.
            if (runLen > maxRunLen && runLen > 1)
            {
                maxRunLen = runLen;
                fCursor = 8 - runLen;
            }

            if (fCursor == 0)
            {
                output.append2("");
            }

            for (int j = 0; j < 8; j++)
            {
                if (j == fCursor)
                {
                    output.append2("");
                    j = j + maxRunLen - 1;
                }
                else
                {
                    output.appendFormat(CharsetProvider.unscramble(""), TypeUtil.box(groups[j]));

                    if (j < 7)
                    {
                        output.appendChar(':');
                    }
                }
            }

            if (zoneId != 0)
            {
                output.appendChar('%').appendLong(zoneId);
            }
        }

        return output.toString();
    }

    public static final Ipv6Address ZERO = parse(StringDecoder7.decode(""));

    public static final Ipv6Address EMPTY = parse(CharsetProvider.unscramble(""));
}
