package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads ASN.1 objects in BER or DER from a stream (X.690): each call of {@link #readObject()}
 * reads one tag, its length and its contents and builds the object they encode, or gives null at
 * the end of the stream. Constructed contents of indefinite length run to their end-of-contents
 * octets.
 */
public class ParserStream extends FilterInputStream {
    private final int limit;

    public ParserStream(InputStream in) {
        this(in, LengthUtils.findLimit(in));
    }

    public ParserStream(byte[] input) {
        this(new ByteArrayInputStream(input), input.length);
    }

    public ParserStream(byte[] input, boolean lazy) {
        this(new ByteArrayInputStream(input), input.length, lazy);
    }

    public ParserStream(InputStream in, boolean lazy) {
        this(in, LengthUtils.findLimit(in), lazy);
    }

    public ParserStream(InputStream in, int limit) {
        this(in, limit, false);
    }

    /**
     * @param limit the most bytes an object's contents may take
     * @param lazy  whether the caller asked for constructed objects to be read on demand; this
     *              reader reads them whole, which gives the same objects
     */
    public ParserStream(InputStream in, int limit, boolean lazy) {
        super(in);
        this.limit = limit;
    }

    public AsnObject readValue() throws IOException {
        return readObject();
    }

    public AsnObject readNext() throws IOException {
        return readObject();
    }

    /**
     * Reads the next object, or null where the stream ends (or an end-of-contents mark stands).
     */
    public AsnObject readObject() throws IOException {
        return readElement(false);
    }

    /**
     * Reads one object. Inside indefinite-length contents the end-of-contents octets give null
     * and the end of the stream is an error; outside them the end of the stream gives null.
     */
    private AsnObject readElement(boolean inIndefinite) throws IOException {
        int tag = read();
        if (tag < 0) {
            if (inIndefinite) {
                throw new EOFException("EOF found inside indefinite-length contents");
            }
            return null;
        }
        if (tag == 0) {
            if (!inIndefinite) {
                throw new IOException("unexpected end-of-contents marker");
            }
            if (read() != 0) {
                throw new IOException("malformed end-of-contents marker");
            }
            return null;
        }
        int tagNo = readTagNumber(this, tag);
        boolean constructed = (tag & 0x20) != 0;
        int length = readLength(this, limit);
        if (length < 0) {
            if (!constructed) {
                throw new IOException("indefinite length primitive encoding encountered");
            }
            return readIndefinite(tag, tagNo);
        }
        byte[] contents = new byte[length];
        readFully(contents);
        if ((tag & 0x40) != 0) {
            return new ApplicationSpecificObject(constructed, tagNo, contents);
        }
        if ((tag & 0x80) != 0) {
            return readTagged(constructed, tagNo, contents);
        }
        if (constructed) {
            return buildConstructed(tagNo, readAll(new ParserStream(new ByteArrayInputStream(contents), length)));
        }
        return createPrimitive(tagNo, contents);
    }

    private AsnObject readIndefinite(int tag, int tagNo) throws IOException {
        List<AsnObject> items = new ArrayList<AsnObject>();
        AsnObject item;
        while ((item = readElement(true)) != null) {
            items.add(item);
        }
        if ((tag & 0x40) != 0) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (AsnObject part : items) {
                body.write(part.getEncoded("DER"));
            }
            return new ApplicationSpecificObject(true, tagNo, body.toByteArray());
        }
        if ((tag & 0x80) != 0) {
            if (items.size() == 1) {
                return new BerTaggedObject(true, tagNo, items.get(0));
            }
            return new BerTaggedObject(false, tagNo, new LazySequence(items.toArray(new Asn1Encodable[0])));
        }
        return buildConstructed(tagNo, items);
    }

    private AsnObject readTagged(boolean constructed, int tagNo, byte[] contents) throws IOException {
        if (!constructed) {
            return new Asn1Wrapper(false, tagNo, new ByteStream2(contents));
        }
        List<AsnObject> items = readAll(new ParserStream(new ByteArrayInputStream(contents), contents.length));
        if (items.size() == 1) {
            return new Asn1Wrapper(true, tagNo, items.get(0));
        }
        return new Asn1Wrapper(false, tagNo, new LazySequence(items.toArray(new Asn1Encodable[0])));
    }

    private static List<AsnObject> readAll(ParserStream parser) throws IOException {
        List<AsnObject> items = new ArrayList<AsnObject>();
        AsnObject item;
        while ((item = parser.readObject()) != null) {
            items.add(item);
        }
        return items;
    }

    private static AsnObject buildConstructed(int tagNo, List<AsnObject> items) throws IOException {
        Asn1Encodable[] elements = items.toArray(new Asn1Encodable[0]);
        switch (tagNo) {
            case 4: {
                // a constructed octet string: the octets of its parts, in order
                ByteArrayOutputStream octets = new ByteArrayOutputStream();
                for (AsnObject item : items) {
                    octets.write(Asn1Octets.fromObject(item).getOctets());
                }
                return new ByteStream2(octets.toByteArray());
            }
            case 16:
                return elements.length == 0 ? StreamFactory4.EMPTY_SEQUENCE : new LazySequence(elements);
            case 17:
                return elements.length == 0 ? StreamFactory4.EMPTY_SET : new DefiniteLengthSequence(elements);
            default:
                throw new IOException("unknown constructed tag " + tagNo + " encountered");
        }
    }

    private void readFully(byte[] buffer) throws IOException {
        int done = 0;
        while (done < buffer.length) {
            int count = read(buffer, done, buffer.length - done);
            if (count < 0) {
                throw new EOFException("DEF length " + buffer.length + " object truncated by " + (buffer.length - done));
            }
            done += count;
        }
    }

    /**
     * Reads the tag number that follows the identifier octet {@code tag}: its low five bits, or,
     * where they are all set, the base-128 number in the octets after it.
     */
    public static int readTagNumber(InputStream in, int tag) throws IOException {
        int tagNo = tag & 0x1f;
        if (tagNo == 0x1f) {
            tagNo = 0;
            int b = in.read();
            if ((b & 0x7f) == 0) {
                throw new IOException("corrupted stream - invalid high tag number found");
            }
            while (b >= 0 && (b & 0x80) != 0) {
                tagNo |= b & 0x7f;
                tagNo <<= 7;
                b = in.read();
            }
            if (b < 0) {
                throw new EOFException("EOF found inside tag value.");
            }
            tagNo |= b & 0x7f;
        }
        return tagNo;
    }

    /**
     * Reads a length: one octet below 0x80, else 0x80 (indefinite, given as -1) or 0x80 plus the
     * count of the big-endian octets that hold it. A length past {@code limit} is refused.
     */
    public static int readLength(InputStream in, int limit) throws IOException {
        int length = in.read();
        if (length < 0) {
            throw new EOFException("EOF found when length expected");
        }
        if (length == 0x80) {
            return -1;
        }
        if (length > 127) {
            int size = length & 0x7f;
            if (size > 4) {
                throw new IOException("DER length more than 4 bytes: " + size);
            }
            length = 0;
            for (int i = 0; i < size; i++) {
                int next = in.read();
                if (next < 0) {
                    throw new EOFException("EOF found reading length");
                }
                length = (length << 8) + next;
            }
            if (length < 0) {
                throw new IOException("corrupted stream - negative length found");
            }
            if (length >= limit) {
                throw new IOException("corrupted stream - out of bounds length found");
            }
        }
        return length;
    }

    /**
     * Builds the universal primitive of tag {@code tagNo} from the contents that {@code defIn}
     * holds.
     */
    public static AsnObject createPrimitive(int tagNo, DefiniteLengthStream defIn, byte[][] buffers) throws IOException {
        return createPrimitive(tagNo, defIn.toByteArray());
    }

    private static AsnObject createPrimitive(int tagNo, byte[] contents) throws IOException {
        switch (tagNo) {
            case 1:
                return DerBoolean.fromOctets(contents);
            case 2:
                return new IntegerValue(contents, false);
            case 3:
                return BitString.fromBytes(contents);
            case 4:
                return new ByteStream2(contents);
            case 5:
                return Asn1Null.INSTANCE;
            case 6:
                return ObjectIdentifier2.fromEncoded(contents);
            case 10:
                return new Enumerated(contents);
            case 12:
                return new TextString(contents);
            case 18:
                return new NumericString(contents);
            case 19:
                return new DerOctetString(contents);
            case 20:
                return new TeletexString(contents);
            case 22:
                return new AsciiString(contents);
            case 23:
                return new MediaBoxSource(contents);
            case 24:
                return new DateValue(contents);
            case 26:
                return new StringObject(contents);
            case 27:
                return new OctetString(contents);
            case 28:
                return new HexString(contents);
            case 30:
                return new BmpString(contents);
            default:
                throw new IOException("unknown tag " + tagNo + " encountered");
        }
    }
}
