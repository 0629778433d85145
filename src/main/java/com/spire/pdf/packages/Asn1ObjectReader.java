/*
 * Reads DER-encoded objects one at a time from an InputSource or a byte array, turning each into a
 * ParsedAsn1Object built from a DistributionPointName. readNext peeks one byte through a pushback
 * wrapper to detect the end of input, returning null there, and readAll repeats readNext until it
 * sees that null. Byte arrays are first wrapped in a ByteArrayStream and then go through the same
 * path.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IList;

import java.io.IOException;

public class Asn1ObjectReader {
    private InputSource lastSource;

    /**
     * Reads one object, which must be a SequenceReader, and converts it; I/O failures surface as
     * CryptoException carrying the I/O message.
     */
    private ParsedAsn1Object parseDerObject(InputSource source) {
        try {
            ParserStream input = new ParserStream(source.openInputStream());
            Object parsed = input.readObject();
            DistributionPointName name = DistributionPointName.getInstance((SequenceReader)parsed);
            return new ParsedAsn1Object(name);
        } catch (IOException e) {
            throw new CryptoException(e.getMessage());
        }
    }

    // Decodes a masked string: walking from the end, characters are XOR-ed alternately with 0x36 and 0x2c.
    public static String unmaskString(Object value) {
        // The argument must be a String; anything else fails the cast.
        char[] chars = ((String)value).toCharArray();
        int length = chars.length;

        // For a length of 3: index 2 gets 0x36, index 1 gets 0x2c, index 0 gets 0x36, then the
        // loop stops because index -1 does not exist.
        for(int i = length - 1; i >= 0; i -= 2) {
            chars[i] = (char)(chars[i] ^ 54);
            if (i - 1 < 0) {
                break;
            }
            chars[i - 1] = (char)(chars[i - 1] ^ 44);
        }

        return (new String(chars)).toString();
    }

    public ParsedAsn1Object readObject(byte[] data) {
        ByteArrayStream stream = new ByteArrayStream(data, false);
        return this.readNext(stream);
    }

    public ICollection readObjects(byte[] data) {
        ByteArrayStream stream = new ByteArrayStream(data, false);
        ICollection result = this.readAll(stream);
        return result;
    }

    public ICollection readAll(InputSource source) {
        IList list = CollectionFactory2.newList();

        while(true) {
            ParsedAsn1Object item;
            // An empty collection results when the source is already at its end.
            if ((item = this.readNext(source)) != null) {
                list.addItem(item);
                continue;
            }

            return list;
        }
    }

    public ParsedAsn1Object readNext(InputSource source) {
        if (source == null) {
            throw new NullValueException(CertificateBuilder2.unscramble(""));
        } else if (!source.canRead()) {
            throw new ArgumentException(SignedDocumentReader.unscramble(""), CertificateBuilder2.unscramble(""));
        } else {
            if (this.lastSource == null) {
                this.lastSource = source;
            } else if (this.lastSource != source) {
                this.lastSource = source;
            }

            int firstByte;
            // Runtime failures while parsing, such as a result that is not a SequenceReader, are
            // rethrown as StreamParsingException.
            try {
                PushbackInputSource pushback;
                // A negative first byte means the end of the input was reached.
                if ((firstByte = (pushback = new PushbackInputSource(source)).readByte()) < 0) {
                    return null;
                } else {
                    // The peeked byte is pushed back so the parser sees the object from its first
                    // byte.
                    pushback.unreadByte(firstByte);
                    return this.parseDerObject(pushback);
                }
            } catch (RuntimeException e) {
                throw new StreamParsingException(e.toString());
            }
        }
    }
}
