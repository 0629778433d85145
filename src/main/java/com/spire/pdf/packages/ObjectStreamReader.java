/*
 * Reads BER-encoded ASN.1 objects one at a time from a stream and returns parsers or decoded
 * objects for them. readObject reads the tag and length. It then either builds a parser over a
 * nested reader or decodes a primitive directly. Nested readers get their own input stream: a
 * DefiniteLengthStream for definite content, or a ZeroHeaderSkipStream sharing this limit for
 * indefinite content. readAll drains readObject until end of input, and readDirect and
 * readCollection let the built parsers continue reading from the reader they hold.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ObjectStreamReader {
    private final InputStream in;
    /**
     * Bound passed to length decoding and to nested indefinite-content readers; the byte-array
     * constructor uses the array length.
     */
    private final int limit;
    /**
     * Scratch buffers shared by every createPrimitive call made through this reader.
     */
    private final byte[][] buffers;

    public ObjectStreamReader(InputStream in) {
        this(in, LengthUtils.findLimit(in));
    }

    public ObjectStreamReader(InputStream in, int limit) {
        this.in = in;
        this.limit = limit;

        this.buffers = new byte[11][];
    }

    public ObjectStreamReader(byte[] encoding) {
        this((InputStream) (new ByteArrayInputStream(encoding)), encoding.length);
    }

    /**
     * Walks the characters from last to first, XORing them alternately with 'T' and ' ', starting
     * with 'T' on the last one. For a three-character string, index 2 uses 'T', index 1 uses ' '
     * and index 0 uses 'T'.
     */
    public static String decodeString(Object st) {
        String str = (String) st;

        char[] ca = new char[str.length()];
        for (int i = ca.length - 1; i >= 0; i--) {
            ca[i] = (char) (str.charAt(i) ^ 'T');
            i--;
            if (i < 0) {
                break;
            }

            ca[i] = (char) (str.charAt(i) ^ ' ');
        }

        return new String(ca);
    }

    /**
     * Has an effect only when the input is a ZeroHeaderSkipStream.
     */
    private void setPassthrough(boolean passthrough) {
        if (in instanceof ZeroHeaderSkipStream) {
            ((ZeroHeaderSkipStream) in).setSkipEnabled(passthrough);
        }
    }

    /**
     * Handles only universal tags 4, 8, 16 and 17, all over this same reader. Any other tag throws
     * with the tag number in hex.
     */
    public Asn1Encodable createObject(int tagNo) throws IOException {
        switch (tagNo) {
            case 4:
                return new OctetStringParser(this);

            case 8:
                return new ExternalParser(this);

            case 16:
                return new StreamPrimitiveAdapter(this);

            case 17:
                return new IndefiniteSetParser(this);
        }

        throw new WrappedIoException(PdfIoException.decodeString("")
                + Integer.toHexString(tagNo));
    }

    /**
     * Returns null at end of input, which is how readAll knows to stop.
     */
    public Asn1Encodable readObject() throws IOException {
        int tag = in.read();
        if (tag == -1) {

            return null;
        }

        setPassthrough(false);

        int tagNo = ParserStream.readTagNumber(in, tag);

        // bit 0x20 marks a constructed encoding
        boolean isConstructed = (tag & 0x20) != 0;

        // A negative length is the indefinite form, which is accepted only on constructed
        // encodings. Its content is read by a new reader over a ZeroHeaderSkipStream.
        int length = ParserStream.readLength(in, limit);
        if (length < 0)
        {
            if (!isConstructed) {
                throw new IOException(NameDecoderA.decode(""));
            }

            ZeroHeaderSkipStream zeroIn = new ZeroHeaderSkipStream(in, this.limit);
            ObjectStreamReader blobRead = new ObjectStreamReader(zeroIn, this.limit);

            // Bit 0x40 marks the application class and bit 0x80 the context-specific class; both
            // are checked before the universal tags.
            if ((tag & 0x40) != 0) {
                return new ApplicationSpecificParser(tagNo, blobRead);
            }

            if ((tag & 0x80) != 0) {
                return new LazyStreamReader(true, tagNo, blobRead);
            }

            return blobRead.createObject(tagNo);
        }

        DefiniteLengthStream defIn = new DefiniteLengthStream(in, length);

        if ((tag & 0x40) != 0) {
            // Application-class content is read into a byte array at once rather than parsed
            // lazily.
            return new ApplicationSpecificObject(isConstructed, tagNo, defIn.toByteArray());
        }

        if ((tag & 0x80) != 0) {
            return new LazyStreamReader(isConstructed, tagNo, new ObjectStreamReader(defIn));
        }

        if (isConstructed) {
            switch (tagNo) {
                case 4:
                    return new OctetStringParser(new ObjectStreamReader(defIn));

                case 8:
                    return new ExternalParser(new ObjectStreamReader(defIn));

                case 16:
                    return new StreamSequenceParser(new ObjectStreamReader(
                            defIn));

                case 17:
                    return new SetParser(new ObjectStreamReader(
                            defIn));
                default:
                    throw new IOException(PdfIoException.decodeString("") + tagNo
                            + NameDecoderA.decode(""));
            }
        }

        switch (tagNo) {
            case 4:
                return new DefiniteOctetStringParser(defIn);

            default:
                // Other primitive tags are decoded at once, and an IllegalArgumentException from
                // decoding is rethrown as an I/O error.
                try {
                    return ParserStream.createPrimitive(tagNo, defIn, this.buffers);
                } catch (IllegalArgumentException e) {
                    throw new WrappedIoException(PdfIoException.decodeString(""), e);
                }
        }
    }

    /**
     * Builds a parser for content that this reader is already positioned on. For definite content
     * the input is used as is, and a primitive octet string requires it to be a
     * DefiniteLengthStream. Inside indefinite content only constructed forms are accepted, and
     * they go to createObject.
     */
    public Asn1Encodable readDirect(boolean constructed, int tag) throws IOException {
        if (!(in instanceof ZeroHeaderSkipStream)) {
            if (constructed) {
                switch (tag) {
                    case 4:
                        return new OctetStringParser(this);

                    case 16:
                        return new StreamSequenceParser(this);

                    case 17:
                        return new SetParser(this);
                }
            } else {
                switch (tag) {
                    case 4:
                        return new DefiniteOctetStringParser((DefiniteLengthStream) in);

                    case 16:
                        throw new WrappedIoException(NameDecoderA.decode(""));

                    case 17:
                        throw new WrappedIoException(PdfIoException.decodeString(""));
                }
            }

            throw new RuntimeException(PdfIoException.decodeString(""));
        }

        if (!constructed) {
            throw new IOException(NameDecoderA.decode(""));
        }

        return createObject(tag);
    }

    /**
     * A primitive body becomes a tagged wrapper over its raw bytes. A constructed body is read
     * fully: a single element is tagged explicitly, while zero or several are wrapped in a
     * sequence and tagged implicitly. The BER classes are used when the input is a
     * ZeroHeaderSkipStream.
     */
    public AsnObject readCollection(boolean constructed, int tag) throws IOException {
        if (!constructed) {
            return new Asn1Wrapper(false, tag, new ByteStream2(((DefiniteLengthStream) in).toByteArray()));

        }

        ObjectList v = readAll();
        if (in instanceof ZeroHeaderSkipStream) {
            if (v.size() == 1) {
                return new BerTaggedObject(true, tag, v.get(0));
            }

            return new BerTaggedObject(false, tag, BerSequenceFactory.sequenceOf(v));
        } else {
            if (v.size() == 1) {
                return new Asn1Wrapper(true, tag, v.get(0));
            }

            return new Asn1Wrapper(false, tag, StreamFactory4.sequenceOf(v));
        }
    }

    public ObjectList readAll() throws IOException {
        ObjectList v = new ObjectList();
        for (; ; ) {
            Asn1Encodable obj = readObject();
            if (obj == null)
                break;

            // Countable parsers supply their fully loaded object; anything else is converted with
            // toObject.
            if (obj instanceof Countable) {
                v.add(((Countable) obj).getLoadedObject());
            } else {
                v.add(obj.toObject());
            }
        }
        return v;
    }
}
