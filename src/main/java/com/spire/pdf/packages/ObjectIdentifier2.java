/*
 * Models an ASN.1 OBJECT IDENTIFIER as dotted-decimal text, with its DER content bytes derived
 * lazily and kept once built. Instances come from validated strings, from a parent plus one
 * validated arc, or from raw content bytes that are decoded base-128 into text. fromEncoded puts a
 * shared, lock-guarded cache in front of the byte constructor. The cache is a 256-by-128 table
 * keyed on the last two content bytes, and a lookup probes at most three slots. getEncoded builds
 * the content bytes once under the instance lock, and encode and encodedLength wrap them with tag
 * 6 and a length. Equality and hashing depend only on the dotted text.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

public class ObjectIdentifier2 extends AsnObject
{
    /**
     * Highest accumulated value that can still take seven more bits and a left shift by 7 without
     * overflowing a signed long. Past it, decoding switches to BigInteger.
     */
    private static final long SHIFT_LIMIT = 0x00FFFFFFFFFFFF80L;

    /**
     * Cache shared by all fromEncoded calls. The outer index is the second-to-last content byte,
     * and each row has 128 slots indexed by the low 7 bits of the last byte. Rows are created on
     * first use, and access is synchronized on this array.
     */
    private static ObjectIdentifier2[][] CACHE = new ObjectIdentifier2[256][];

    public String identifier;
    /**
     * Content bytes without tag or length. The byte constructor sets them, and otherwise
     * getEncoded fills them on first use.
     */
    private byte[] encoding;

    public ObjectIdentifier2(ObjectIdentifier2 parent, String str)
    {
        // Only the new arc is validated, and the parent's identifier is taken as it stands.
        if (!isValidDigits(str, 0))
        {
            throw new IllegalArgumentException(KeyConstants.decode("") + str + CodeRanges.xorDecode(""));
        }
        this.identifier = (parent.getId() + "" + str);
    }

    public ObjectIdentifier2(String identifier)
    {
        if (identifier == null)
        {
            throw new IllegalArgumentException(CodeRanges.xorDecode(""));
        }

        if (!isValidOid(identifier))
        {
            throw new IllegalArgumentException(KeyConstants.decode("") + identifier + CodeRanges.xorDecode(""));
        }

        this.identifier = identifier;
    }

    /**
     * Decodes base-128 content, where a set high bit means more bytes follow. The first value
     * holds the first two arcs. For example, bytes 0x2A 0x86 0x48 give 42, which becomes "1.2",
     * then (6<<7)+0x48 = 840, so the result is "1.2.840".
     */
    public ObjectIdentifier2(byte[] bytes)
    {
        StringBuffer objId = new StringBuffer();
        long value = 0;
        BigInteger bigValue = null;
        boolean first = true;

        for (int i = 0; i != bytes.length; i++)
        {
            int b = bytes[i] & 0xff;

            // Compared before adding the byte's low bits. Once the value is too large, it moves
            // into bigValue and continues there.
            if (value <= SHIFT_LIMIT)  // will we overflow?
            {
                value += (b & 0x7f);
                if ((b & 0x80) == 0)             // end of number reached
                {
                    if (first)
                    {
                        // The first value is first*40+second. A value under 40 means arc 0, under
                        // 80 means arc 1, and anything larger is arc 2 with the remainder as the
                        // second arc.
                        if (value < 40)
                        {
                            objId.append('0');
                        }
                        else if (value < 80)
                        {
                            objId.append('1');
                            value -= 40;
                        }
                        else
                        {
                            objId.append('2');
                            value -= 80;
                        }
                        first = false;
                    }

                    objId.append('.');
                    objId.append(value);
                    value = 0;
                }
                else
                {
                    value <<= 7;
                }
            }
            else
            {
                if (bigValue == null)
                {
                    bigValue = BigInteger.valueOf(value);
                }
                bigValue = bigValue.or(BigInteger.valueOf(b & 0x7f));
                if ((b & 0x80) == 0)
                {
                    // A first value large enough to reach BigInteger is always at least 80, so
                    // only arc 2 is possible here.
                    if (first)
                    {
                        objId.append('2');
                        bigValue = bigValue.subtract(BigInteger.valueOf(80));
                        first = false;
                    }

                    objId.append('.');
                    objId.append(bigValue);
                    bigValue = null;
                    // value is reset too, so that the next number starts on the long path again.
                    value = 0;
                }
                else
                {
                    bigValue = bigValue.shiftLeft(7);
                }
            }
        }

        this.identifier = objId.toString();
        this.encoding = ArrayUtils.clone(bytes);
    }

    /**
     * Writes a big-endian base-128 value with the continuation bit on all bytes but the last.
     * count is ceil(bitLength/7), so 840 (10 bits) gives 2 bytes, 0x86 0x48. Zero has bitLength 0
     * and is written as a single 0 byte.
     */
    private void writeBigSubidentifier(ByteArrayOutputStream out, BigInteger bigVal)
    {
    	int bitLength = bigVal.bitLength();
        int count = (bitLength + 6) / 7;
        if (count == 0)
        {
        	out.write(0);
        }
        else
        {
            BigInteger next = bigVal;
            int offset = count - 1;
            byte[] identBuffer = new byte[count];
            while (offset >= 0)
            {
            	byte the7Bits = (byte)(next.intValue() & 0x7f);
                BigInteger hop = next.shiftRight(7);
                identBuffer[offset--] = (byte)(the7Bits | 0x80);
                next = hop;
            }

            identBuffer[count - 1] &= 0x7f;

            out.write(identBuffer, 0, identBuffer.length);
        }
    }

    /**
     * Scans from the end down to index from, so every dot needs at least one digit to its right,
     * and the leftmost segment must also contain a digit. "1.2" passes, while "", "1.", ".1" and
     * "1..2" fail. Leading zeros are accepted.
     */
    private static boolean isValidDigits(String str, int from)
    {
        int len = str.length();
        boolean hasDigit = false;

        for (int i = len; --i >= from;)
        {
            char c = str.charAt(i);

            if ('0' <= c && c <= '9')
            {
                hasDigit = true;
                continue;
            }

            if (c == '.')
            {
                if (hasDigit == false)
                {
                    return false;
                }

                hasDigit = false;
                continue;
            }

            return false;
        }

        return hasDigit;
    }

    /**
     * In implicit tagging, the tagged content is read as octets holding the raw identifier
     * content, which then goes through the cache.
     */
    public static ObjectIdentifier2 getInstance(TaggedObject obj, boolean explicit)
    {
    	AsnObject o = obj.getObject();

        if (explicit || o instanceof ObjectIdentifier2)
        {
            return getInstance(o);
        }

        return fromEncoded(Asn1Octets.getInstance(obj.getObject()).getOctets());
    }

    /**
     * Builds the base-128 form from the right into a 9-byte buffer, enough for 63 bits. For 840,
     * tmp[8]=0x48, then value becomes 6 and tmp[7]=0x86, so 2 bytes are written.
     */
    private void writeSubidentifier(ByteArrayOutputStream out, long value)
    {
        byte[] tmp = new byte[9];
        int offset = 8;

        tmp[offset] = (byte)((int)value & 0x7f);

        while (value >= (1L << 7))
        {
            value >>= 7;
            tmp[--offset] = (byte)((int)value & 0x7f | 0x80);
        }

        out.write(tmp, offset, 9 - offset);
    }

    public static ObjectIdentifier2 fromEncoded(byte[] val)
    {
        // Encodings shorter than 3 bytes skip the cache.
        if (val.length < 3)
        {
            return new ObjectIdentifier2(val);
        }

        int hitPos = val[val.length - 2] & 0xFF;
        int missPos = val[val.length - 1] & 0x7F;

        ObjectIdentifier2 oid;

        synchronized(CACHE)
        {
            ObjectIdentifier2[] tiers = CACHE[hitPos];

            if (tiers == null)
            {
                tiers = new ObjectIdentifier2[128];
                CACHE[hitPos] = tiers;
            }

            oid = tiers[missPos];
            if (oid == null)
            {
                oid = new ObjectIdentifier2(val);
                tiers[missPos] = oid;
                return oid;
            }
            // A slot keyed by the last two bytes can hold a different identifier with the same
            // tail, so a hit counts only when the full encodings match.
            if (ArrayUtils.areEqual(val, oid.getEncoded()))
            {
                return oid;
            }

            // Second probe is the next row, wrapping 255 to 0, with the same column. The third
            // probe is the column after that in that row.
            hitPos = ((hitPos + 1) & 0xFF);

            tiers = CACHE[hitPos];

            if (tiers == null)
            {
                tiers = new ObjectIdentifier2[128];
                CACHE[hitPos] = tiers;
            }

            oid = tiers[missPos];
            if (oid == null)
            {
                oid = new ObjectIdentifier2(val);
                tiers[missPos] = oid;
                return oid;
            }
            if (ArrayUtils.areEqual(val, oid.getEncoded()))
            {
                return oid;
            }

            missPos = ((missPos + 1) & 0x7F);
            oid = tiers[missPos];
            if (oid == null)
            {
                oid = new ObjectIdentifier2(val);
                tiers[missPos] = oid;
                return oid;
            }
        }

        // All three probed slots were taken. The compare runs outside the lock, and a mismatch
        // returns a new instance that is not cached.
        if (!ArrayUtils.areEqual(val, oid.getEncoded()))
        {
            oid = new ObjectIdentifier2(val);
        }

        return oid;
    }

    /**
     * Returns null for null and the same object for an identifier. An encodable is accepted if it
     * converts to an identifier, and a byte array is parsed as a full DER object, with parse
     * errors rethrown as IllegalArgumentException. Any other type is rejected.
     */
    public static ObjectIdentifier2 getInstance(Object obj)
    {
        if (obj == null || obj instanceof ObjectIdentifier2)
        {
            return (ObjectIdentifier2)obj;
        }

        if (obj instanceof Asn1Encodable && ((Asn1Encodable)obj).toAsnObject() instanceof ObjectIdentifier2)
        {
            return (ObjectIdentifier2)((Asn1Encodable)obj).toAsnObject();
        }

        if (obj instanceof byte[])
        {
            byte[] enc = (byte[])obj;
            try
            {
            	com.spire.pdf.packages.AsnObject o = fromByteArray(enc);
                return (ObjectIdentifier2)o;
            }
            catch (IOException e)
            {
                throw new IllegalArgumentException(CodeRanges.xorDecode("") + e.getMessage());
            }
        }

        throw new IllegalArgumentException(KeyConstants.decode("") + obj.getClass().getName());
    }

    /**
     * Requires a first arc of 0, 1 or 2 as a single character, then a dot, then valid digits from
     * index 2. "1.2" passes, while "3.1" and "12.3" fail.
     */
    private static boolean isValidOid(String oidString)
    {
        if (oidString.length() < 3 || oidString.charAt(1) != '.')
        {
            return false;
        }

        char first = oidString.charAt(0);
        if (first < '0' || first > '2')
        {
            return false;
        }

        return isValidDigits(oidString, 2);
    }

    /**
     * Parsing starts with the first arc, because the first two arcs share one subidentifier,
     * first*40+second. Tokens of up to 18 characters always fit in a long, and longer ones go
     * through BigInteger. For "1.2.840", this gives 42 followed by 840.
     */
    private void encodeContent(ByteArrayOutputStream out)
    {
        DotTokenizer oidToken = new DotTokenizer(identifier);

        String token = oidToken.nextSegment();
        int firstPart = Integer.parseInt(token) * 40;

        token = oidToken.nextSegment();
        if (token.length() <= 18)
        {
            long lv = Long.parseLong(token);
            writeSubidentifier(out, firstPart + lv);
        }
        else
        {
            BigInteger bv = new BigInteger(token);
            bv = bv.add(BigInteger.valueOf(firstPart));
            writeBigSubidentifier(out, bv);
        }

        while (oidToken.hasMore())
        {   
            token = oidToken.nextSegment();
            if (token.length() <= 18)
            {
                long lv = Long.parseLong(token);
                writeSubidentifier(out, lv);
            }
            else
            {
                BigInteger bv = new BigInteger(token);
                writeBigSubidentifier(out, bv);
            }
        }
    }

    @Override
    public void encode(DerWriter out) throws IOException
    {
        // The content bytes come first, because the length field needs their size.
        byte[] enc = getEncoded();

        // OBJECT IDENTIFIER tag
        out.writeByte(6);
        out.writeLength(enc.length);
        out.writeBytes(enc);
    }

    @Override
    public boolean asn1Equals(AsnObject o)
    {
        // Equality is by dotted text alone, and hashCode uses the same string, so the two agree.
        if (!(o instanceof ObjectIdentifier2))
        {
            return false;
        }

        return this.identifier.equals(((ObjectIdentifier2)o).identifier);
    }

    /**
     * extend, append and child all delegate here, and each returns a new child identifier rather
     * than changing this one.
     */
    public ObjectIdentifier2 branch(String branchID)
    {
        return new ObjectIdentifier2(this, branchID);
    }

    public ObjectIdentifier2 extend(String branchID)
    {
        return branch(branchID);
    }

    public ObjectIdentifier2 append(String branchID)
    {
        return branch(branchID);
    }

    public ObjectIdentifier2 child(String branchID)
    {
        return branch(branchID);
    }

    public static ObjectIdentifier2 fromObject(Object obj)
    {
        return getInstance(obj);
    }

    /**
     * isBelow and matches both mean strict descent, so an identifier does not match itself.
     */
    public boolean isBelow(ObjectIdentifier2 oid)
    {
        return isDescendantOf(oid);
    }

    public boolean matches(ObjectIdentifier2 oid)
    {
        return isDescendantOf(oid);
    }

    public static ObjectIdentifier2 getTagged(TaggedObject obj, boolean explicit)
    {
        return getInstance(obj, explicit);
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }

    /**
     * Returns the internal array itself. fromEncoded compares cached entries against it, so
     * callers must not modify it.
     */
    public synchronized byte[] getEncoded()
    {
        if (this.encoding == null)
        {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();

            encodeContent(bOut);

            this.encoding = bOut.toByteArray();
        }

        return this.encoding;
    }

    /**
     * The getName through getValue accessors below all return this same dotted string.
     */
    public String getId()
    {
        return this.identifier;
    }

    /** Checks that the identifier is a well-formed object identifier; one that is not is an error. */
    public void checkValid()
    {
        if (!isValidOid(this.identifier))
        {
            throw new IllegalArgumentException(KeyConstants.decode("") + this.identifier + CodeRanges.xorDecode(""));
        }
    }

    public String getName()
    {
        return getId();
    }

    public String getAlgorithmName()
    {
        return getId();
    }

    public String getString()
    {
        return getId();
    }

    public String getIdentifier()
    {
        return getId();
    }

    public String getContent()
    {
        return getId();
    }

    public String getDisplayName()
    {
        return getId();
    }

    public String asString()
    {
        return getId();
    }

    public String getValue()
    {
        return getId();
    }

    @Override
    public int hashCode()
    {
        return this.identifier.hashCode();
    }

    @Override
    public int encodedLength() throws IOException
    {
        int length = getEncoded().length;

        // Counts one tag byte, plus the bytes of the length field, plus the content.
        return 1 + LengthUtils.lengthOfLength(length) + length;
    }

    @Override
    public String toString()
    {
        return getId();
    }

    /**
     * Return true if this oid is an extension of the passed in branch, stem.
     * @param oid the arc or branch that is a possible parent.
     * @return true if the branch is on the passed in stem, false otherwise.
     */
    public boolean isDescendantOf(ObjectIdentifier2 oid)
    {
        // Requires a longer identifier, a dot right after the stem, and a matching prefix. So
        // "1.2.840" descends from "1.2", but "1.23" does not, because the character at index 3 is
        // '3'.
        String myId = this.getId();
        String stemId = oid.getId();

        return myId.length() > stemId.length()
            && myId.charAt(stemId.length()) == '.'
            && myId.startsWith(stemId);
    }
}
