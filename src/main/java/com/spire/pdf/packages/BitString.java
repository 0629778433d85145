/*
 * Holds a bit string as data bytes plus a count of unused bits in the last byte. It can be built
 * from a single byte, an int of named bits, another encodable's encoding, or content octets whose
 * first octet is the pad count. encode writes that same pad-octet-then-data layout under tag 3,
 * and toHexString and encodedLength both follow it. intToBytes, padBitsOf and intValue share one
 * byte order: the least significant byte comes first.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class BitString
        extends AsnObject
        implements Asn1Encodable2
    {
        /**
         * Uppercase hex digits, indexed by nibble value.
         */
        private static final char[] HEX_DIGITS = {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        public byte[] bytes;
        public int padBits;

        public BitString(byte data, int padBits)
        {
            this.bytes = new byte[1];
            this.bytes[0] = data;
            this.padBits = padBits;
        }

        public BitString(int namedBits)
        {
            // For 0x0180 this gives the data bytes [0x80, 0x01] and 7 pad bits, since 0x01 is the
            // top byte and only its lowest bit is set.
            this.bytes = intToBytes(namedBits);
            this.padBits = padBitsOf(namedBits);
        }

        public BitString(Asn1Encodable obj)
            throws IOException
        {
            // The other object's whole encoded form becomes the data, with no unused bits.
            this.bytes = obj.toPrimitive().getEncoded("");
            this.padBits = 0;
        }

        public BitString(
                byte[]  bytes)
        {
            this(bytes, 0);
        }

        public BitString(
                byte[]  bytes,
                int     padBits)
        {
            // The array is stored as given, not copied, so later changes by the caller show
            // through getBytes.
            this.bytes = bytes;
            this.padBits = padBits;
        }

        public static BitString getInstance(TaggedObject obj, boolean explicit)
        {
            AsnObject o = obj.getObject();

            // With implicit tagging the tagged content holds no BitString of its own, so the raw
            // octets are parsed, first octet as the pad count.
            if (!explicit && !(o instanceof BitString))
            {
                return fromBytes(((Asn1Octets)o).getOctets());
            }

            return getInstance(o);
        }

        public static byte[] intToBytes(int value)
        {
            // Trims high zero bytes but keeps at least one: 0x0180 gives length 2, 0 gives length
            // 1, and a negative value keeps all 4.
            int length = 4;

            //
            // get the number of bytes
            //
            for (int i = 3; i >= 1; i--)
            {
                if ((byte)(value >> (i * 8)) != 0)
                {
                    break;
                }
                length--;
            }

            byte[]  bytes = new byte[length];

            for (int i = 0; i < bytes.length; i++)
            {
                // Byte i holds bits 8i to 8i+7, so the least significant byte is stored first.
                bytes[i]  = (byte)(value >> (i * 8));
            }
            return bytes;
        }

        public static BitString fromStream(int length, InputStream stream)
            throws IOException
        {
            // length is the whole content length including the pad octet, so it must be at least
            // 1.
            if (length < 1)
            {
                throw new IllegalArgumentException(MessageCatalog.decode(""));
            }

            int padBits = stream.read();
            byte[] data = new byte[length - 1];

            if (data.length != 0)
            {
                // A short read means the stream ended inside the content, reported as
                // EOFException.
                if (ResultVerifier.readFully(stream, data) != data.length)
                {
                    throw new EOFException(MessageCatalogAlt.decode(""));
                }
            }

            return new BitString(data, padBits);
        }

        public static int padBitsOf(int value)
        {
            // Returns the index of the lowest set bit in the most significant non-zero byte, which
            // is the count of unused trailing bits once that byte is stored last by intToBytes.
            int top = 0;

            // find the most significant non-zero byte
            for (int i = 3; i >= 0; i--)
            {
                if (i != 0)
                {
                    if ((value >> (i * 8)) != 0)
                    {
                        top = (value >> (i * 8)) & 0xff;
                        break;
                    }
                }
                else
                {
                    if (value != 0)
                    {
                        top = value & 0xff;
                        break;
                    }
                }
            }

            if (top == 0)
            {
                // A zero value has no set bit, so all but one bit of its single byte are counted
                // as padding.
                return 7;
            }

            // count the bits down to the lowest set bit of that byte
            int bits = 1;

            // Each shift that leaves the byte non-zero adds one bit: top 0x0C shifts through 0x18,
            // 0x30, 0x60, 0xC0 and 0x80, giving bits 6 and 2 pad bits; top 0x80 gives bits 1 and 7
            // pad bits.
            while (((top <<= 1) & 0xff) != 0)
            {
                bits++;
            }

            return 8 - bits;
        }

        public static BitString fromBytes(byte[] bytes)
        {
            if (bytes.length < 1)
            {
                throw new IllegalArgumentException(MessageCatalogAlt.decode(""));
            }

            // Same layout as fromStream, but from an array holding the whole content.
            int padBits = bytes[0];
            byte[]   data = new byte[bytes.length - 1];

            if (data.length != 0)
            {
                System.arraycopy(bytes, 1, data, 0, bytes.length - 1);
            }

            return new BitString(data, padBits);
        }

        public static BitString getInstance(
                Object  obj)
        {
            // Only a BitString or null gets through; anything else throws with its class name
            // appended.
            if (obj == null || obj instanceof BitString)
            {
                return (BitString)obj;
            }

            throw new IllegalArgumentException(MessageCatalogAlt.decode("") + obj.getClass().getName());
        }

        public int getPadBits()
        {
            return padBits;
        }
        
        public byte[] toByteArray()
        {
            return getBytes();
        }

        public byte[] getBytes()
        {
            // Returns the stored array itself, so changes to it alter this object.
            return bytes;
        }

        public int intValue()
        {
            int value = 0;
            // Rebuilds an int from at most the first four bytes, reversing intToBytes: [0x80,
            // 0x01] gives 0x0180.
            for (int i = 0; i != this.bytes.length && i != 4; i++)
            {
                value |= ((int)this.bytes[i] & 0xff) << (8 * i);
            }

            return value;
        }
        
        @Override
        public boolean isConstructed()
        {
            return false;
        }

        @Override
        public void encode(
                DerWriter out)
            throws IOException
        {
            // The content is the pad-count octet followed by the data, the layout that fromBytes
            // and fromStream read back.
            byte[]   bytes = new byte[getBytes().length + 1];

            bytes[0] = (byte)getPadBits();
            System.arraycopy(getBytes(), 0, bytes, 1, bytes.length - 1);

            out.writeIdentified(3, bytes);
        }

        @Override
        public boolean asn1Equals(
                AsnObject o)
        {
            if (!(o instanceof BitString))
            {
                return false;
            }

            BitString other = (BitString)o;

            // Both the pad count and the data must match; hashCode combines the same two fields,
            // so equal strings hash alike.
            return this.padBits == other.padBits && ArrayUtils.areEqual(bytes, other.bytes);
        }

        @Override
        public int hashCode()
        {
            return this.padBits ^ ArrayUtils.hashCode(bytes);
        }

        @Override
        public String toString()
        {
            return toHexString();
        }

        @Override
        public String toHexString()
        {
            StringBuffer buf = new StringBuffer("");
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            // The hex text covers the full output of encode, not just the data bytes.
            DerWriter dOut = new DerWriter(bOut);

            try
            {
                dOut.writeEncodable(this);
            }
            catch (IOException e)
            {
                // An IOException from the in-memory write is turned into an unchecked exception.
                throw new RuntimeException(MessageCatalog.decode(""));
            }

            byte[]   string = bOut.toByteArray();

            for (int i = 0; i != string.length; i++)
            {
                // High nibble first, so the octet 0x3A becomes "3A".
                buf.append(HEX_DIGITS[(string[i] >>> 4) & 0xf]);
                buf.append(HEX_DIGITS[string[i] & 0xf]);
            }

            return buf.toString();
        }

        @Override
        public int encodedLength()
        {
            // Counts one identifier octet, what LengthUtils.calculateBodyLength gives for the
            // content length, the pad octet and the data; the content length includes the pad
            // octet, as in encode.
            return 1 + LengthUtils.calculateBodyLength(bytes.length + 1) + 1 + bytes.length;
        }
    }
