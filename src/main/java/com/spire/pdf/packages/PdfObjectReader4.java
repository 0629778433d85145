/*
 * Reads signed objects from an input source one per call, remembering the source between calls.
 * The first byte picks the path: a DER SEQUENCE is parsed as ASN.1, anything else goes to the
 * shared text parser. When the sequence is a SignedData structure, its certificate set is stored
 * with a cursor and later calls hand out its entries one at a time before the stream is read
 * again. readAllObjects keeps calling readObject until it returns null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IList;

import java.io.IOException;

public class PdfObjectReader4 {

    private InputSource source;
    private int index;
    private Asn1Set contents;
    private static final PemSequenceParser lookup = new PemSequenceParser(CodecNameB.decode(""));

    private SignedDocument readPlainObject(InputSource source) {
        SequenceReader sequence = lookup.readSequence(source);
        return sequence == null ? null : new CertificateWrapper3(ThreeFieldSequence.fromObject(sequence));
    }

    /**
     * Advances the cursor past entries that are not tagged objects with tag 2, and returns null
     * once the set is exhausted.
     */
    private SignedDocument readNextStreamItem() {
        if (this.contents != null) {
            Asn1Encodable element;
            do {
                if (this.index >= this.contents.size()) {
                    return null;
                }
                element = this.contents.getElementAt(this.index++);
            } while (!TypeUtil.isInstance(element, TaggedObject.class) || ((TaggedObject) element).getTag() != 2);

            return new CertificateWrapper3(ThreeFieldSequence.fromObject(SequenceReader.fromTaggedObject((TaggedObject) element, false)));
        } else {
            return null;
        }
    }

    private SignedDocument readTaggedObject(ParserStream parserStream) {
        try {
            SignedDocument result;
            SequenceReader sequence = (SequenceReader) parserStream.readObject();
            // A SignedData sequence needs the identifier first and the explicitly tagged content
            // second; any other sequence is wrapped as a single object.
            if (sequence.size() > 1 && TypeUtil.isInstance(sequence.getElementAt(0), ObjectIdentifier2.class) && sequence.getElementAt(0).equals(PdfNameTable2.SIGNED_DATA)) {
                this.contents = SignedContent.getInstance(SequenceReader.fromTaggedObject((TaggedObject) sequence.getElementAt(1), true)).getCertificates();
                result = this.readNextStreamItem();
            } else {
                result = new CertificateWrapper3(ThreeFieldSequence.fromObject(sequence));
            }

            return result;
        } catch (IOException e) {
            throw new CryptoException(e.getMessage());
        }
    }

    public SignedDocument readObject(InputSource source) {
        if (source == null) {
            throw new NullValueException(ErrorMessages.decode(""));
        } else if (!source.canRead()) {
            throw new ArgumentException(CodecNameB.decode(""), ErrorMessages.decode(""));
        } else {
            SignedDocument result = null;

            // Passing a different source discards the cursor left from the previous one.
            if (this.source == null) {
                this.source = source;
                this.contents = null;
                this.index = 0;
            } else if (this.source != source) {
                this.source = source;
                this.contents = null;
                this.index = 0;
            }

            try {
                if (this.contents != null) {
                    // When every entry has been returned, the cursor is cleared and null is
                    // returned, ending readAllObjects; the next call reads from the stream again.
                    if (this.index != this.contents.size()) {
                        result = this.readNextStreamItem();
                    } else {
                        this.contents = null;
                        this.index = 0;
                    }
                } else {
                    PushbackInputSource reader = new PushbackInputSource(source);
                    int first;
                    // The first byte is pushed back so the chosen parser sees the whole object; 48
                    // is 0x30, the DER tag for SEQUENCE. An empty source yields null.
                    if ((first = reader.readByte()) >= 0) {
                        reader.unreadByte(first);
                        result = first != 48 ? this.readPlainObject(reader) : this.readTaggedObject(new ParserStream(reader.asStream()));
                    }
                }

                return result;
            } catch (RuntimeException e) {
                throw new ObjectParsingException(e.toString());
            }
        }
    }

    public SignedDocument readObjectFromBytes(byte[] buffer) {
        return this.readObject(new ByteArrayStream(buffer, false));
    }

    public ICollection readAllObjects(InputSource source) {
        IList list = CollectionFactory2.newList();

        SignedDocument item;
        while ((item = this.readObject(source)) != null) {
            list.addItem(item);
        }

        return list;
    }

    public ICollection readAllObjectsFromBytes(byte[] buffer) {
        return this.readAllObjects(new ByteArrayStream(buffer, false));
    }
}
