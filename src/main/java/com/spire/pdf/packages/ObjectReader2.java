/*
 * Reads objects from an InputSource one call at a time and returns null at the end. The first byte
 * picks the parser: a DER sequence goes through ParserStream, and anything else goes through the
 * shared SEQUENCE_PARSER. A signed-data sequence yields its certificate set, which is held
 * together with currentStream and streamIndex and handed out over later calls on the same stream.
 * createObject wraps every result in a KeyStoreLoader.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IList;

import java.io.IOException;

public class ObjectReader2 {
    /**
     * Static, so every reader shares one parser for the non-sequence path.
     */
    private static final PemSequenceParser SEQUENCE_PARSER = new PemSequenceParser(Task.decodeString(""));
    /**
     * Handed to each ParserStream this reader creates.
     */
    private final boolean lenient;
    /**
     * These three fields let successive readObject calls on the same stream walk a pending set one
     * element at a time.
     */
    private InputSource currentStream;
    private int streamIndex;
    private Asn1Set objectStream;
    public ObjectReader2() {
        this(false);
    }
    public ObjectReader2(boolean lenient) {
        this.lenient = lenient;
    }
    /**
     * Passing a different stream than last time discards any pending set. Once a pending set is
     * used up, one more call returns null and clears it, so the call after that reads fresh input.
     */
    public KeyStoreLoader readObject(InputSource inputSource) {
        KeyStoreLoader result = null;
        if (inputSource == null) {
            throw new NullValueException(CipherBuilder3.decodeString(""));
        } else if (!inputSource.canRead()) {
            throw new ArgumentException(Task.decodeString(""), CipherBuilder3.decodeString(""));
        } else {
            // Both branches reset the same way; state survives only while the same InputSource
            // object is passed again.
            if (this.currentStream == null) {
                this.currentStream = inputSource;
                this.objectStream = null;
                this.streamIndex = 0;
            } else if (this.currentStream != inputSource) {
                this.currentStream = inputSource;
                this.objectStream = null;
                this.streamIndex = 0;
            }
            // A ParsingException passes through unchanged; any other RuntimeException, such as a
            // failed cast in parseObject, is rethrown as a ParsingException carrying its text.
            try {
                if (this.objectStream == null) {
                    // The first byte is peeked and pushed back so the chosen parser still sees the
                    // whole input; an empty stream leaves result null.
                    PushbackInputSource pushbackSource = new PushbackInputSource(inputSource);
                    int readByte = pushbackSource.readByte();
                    if (readByte >= 0) {
                        pushbackSource.unread(readByte);
                        // 0x30 marks a DER sequence; anything else is read as text
                        if (readByte != 48) {
                            result = readCached(pushbackSource);
                        } else {
                            result = parseObject(new ParserStream(pushbackSource.openInputStream(), this.lenient));
                        }
                    }
                } else if (this.streamIndex != this.objectStream.size()) {
                    result = readNextFromStream();
                } else {
                    this.objectStream = null;
                    this.streamIndex = 0;
                }
                return result;
            } catch (ParsingException e) {
                throw e;
            } catch (RuntimeException e2) {
                throw new ParsingException(e2.toString());
            }
        }
    }
    public ICollection readAllBytes(byte[] bArr) {
        return readAllObjects(new ByteArrayStream(bArr, false));
    }
    /**
     * Stops at the first null, so signed data yields its whole certificate set and that final null
     * also clears the pending set.
     */
    public ICollection readAllObjects(InputSource inputSource) {
        KeyStoreLoader item;
        IList list = CollectionFactory2.newList();
        while (true) {
            item = readObject(inputSource);
            if (item == null) {
                break;
            }
            list.addItem(item);
        }
        return list;
    }
    public KeyStoreLoader readObjectFromBytes(byte[] b) {
        return readObject(new ByteArrayStream(b, false));
    }
    /**
     * Hands out the next element of the pending set and advances streamIndex; it returns null when
     * no set is pending or the set is used up.
     */
    private KeyStoreLoader readNextFromStream() {
        if (this.objectStream == null || this.streamIndex >= this.objectStream.size()) {
            return null;
        }
        KeyStoreLoader result = createObject(OptionalItem.getInstance(this.objectStream.getElementAt(this.streamIndex++)));

        return result;
    }
    private KeyStoreLoader readCached(InputSource source) {
        SequenceReader sequence = SEQUENCE_PARSER.readSequence(source);
        if (sequence == null) {
            return null;
        }
        KeyStoreLoader result = createObject(OptionalItem.getInstance(sequence));
        return result;
    }
    public KeyStoreLoader createObject(OptionalItem item) {
        return new KeyStoreLoader(item);
    }
    /**
     * A sequence of two or more elements whose first is the SIGNED_DATA identifier has its
     * explicitly tagged second element read as SignedContent. Its certificates become the pending
     * set, and the first is returned now: three certificates give three objects over three calls,
     * then null. Any other sequence becomes one object, and an IOException becomes a
     * CryptoException.
     */
    private KeyStoreLoader parseObject(ParserStream parserStream) {
        KeyStoreLoader object;
        try {
            SequenceReader sequence = (SequenceReader) parserStream.readObject();
            if (sequence.size() > 1 && TypeUtil.isInstance(sequence.getElementAt(0), ObjectIdentifier2.class) && sequence.getElementAt(0).equals(PdfNameTable2.SIGNED_DATA)) {
                this.objectStream = SignedContent.getInstance(SequenceReader.getTagged((TaggedObject) sequence.getElementAt(1), true)).getCertificates();
                object = readNextFromStream();
            } else {
                object = createObject(OptionalItem.getInstance(sequence));
            }
            return object;
        } catch (IOException e2) {
            throw new CryptoException(e2.getMessage());
        }
    }
}
