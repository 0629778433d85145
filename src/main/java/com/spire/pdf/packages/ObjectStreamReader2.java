/*
 * Reads CertPathCandidate items one at a time from the stream set by readFrom. readNext peeks at
 * the first byte. A DER SEQUENCE is parsed whole, and if it wraps the embedded content type, its
 * tag-2 entries are handed out one per call from embeddedSequence. Any other start is read through
 * the PREFIX marker reader. listEntries repeats readNext until it gets null, and readFrom must
 * come first because it sets the stream and resets the embedded position.
 */
package com.spire.pdf.packages;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ObjectStreamReader2 extends DataSource3 {
    private static final MarkerObjectReader PREFIX = new MarkerObjectReader(StringDecoderB.decodeString(""));
    private SequenceReader embeddedSequence = null;
    private int embeddedIndex = 0;
    private InputStream input = null;

    private CertPathCandidate readEmbedded(InputStream in) throws IOException {
        SequenceReader content = (SequenceReader) new ParserStream(in).readObject();
        CertPathCandidate la;
        // A sequence is treated as embedded only when it has two or more elements and its first is
        // the EMBEDDED_CONTENT_TYPE identifier. Element 1 must then be a tagged object holding the
        // inner sequence. Anything else becomes a single DirectCandidate of the whole content.
        if (content.size() > 1 && content.getElementAt(0) instanceof ObjectIdentifier2 && content.getElementAt(0).equals(Config2.EMBEDDED_CONTENT_TYPE)) {
            embeddedSequence = new EmbeddedTableParser(SequenceReader.getTagged((TaggedObject) content.getElementAt(1), true)).parse();
            la = readNextEmbedded();
        } else {
            la = new DirectCandidate(content.getContent());
        }

        return la;
    }

    private CertPathCandidate readDirect(InputStream in) throws IOException {
        SequenceReader content = PREFIX.readObject(in);
        return content != null ? new DirectCandidate(content.getContent()) : null;
    }

    private CertPathCandidate readNextEmbedded() throws IOException {
        if (embeddedSequence != null) {
            Asn1Encodable v;
            do {
                // Elements that are not tagged objects with tag 2 are skipped. Reaching the end
                // returns null and leaves embeddedIndex at the size.
                if (embeddedIndex >= embeddedSequence.size()) {
                    return null;
                }

                v = embeddedSequence.getElementAt(embeddedIndex++);
            } while (!(v instanceof TaggedObject) || ((TaggedObject) v).getTag() != 2);

            return new DirectCandidate(SequenceReader.getTagged((TaggedObject) v, false).getContent());
        } else {
            return null;
        }
    }

    @Override
    public Collection listEntries() throws WrappedException6 {
        List coll = new ArrayList();

        while (true) {
            CertPathCandidate la = (CertPathCandidate) this.readNext();
            if (la == null) {
                return coll;
            }

            coll.add(la);
        }
    }

    @Override
    public void readFrom(InputStream inStream) {
        this.input = inStream;
        this.embeddedSequence = null;
        this.embeddedIndex = 0;
        // readNext relies on mark and reset to look at one byte, so a stream without mark support
        // is wrapped in a BufferedInputStream.
        if (!this.input.markSupported()) {
            this.input = new BufferedInputStream(this.input);
        }

    }

    @Override
    public Object readNext() throws WrappedException6 {
        try {
            CertPathCandidate la = null;
            if (this.embeddedSequence != null) {
                if (this.embeddedIndex != this.embeddedSequence.size()) {
                    la = this.readNextEmbedded();
                } else {
                    this.embeddedSequence = null;
                    this.embeddedIndex = 0;
                }
            } else {
                this.input.mark(10);
                int tag = this.input.read();
                if (tag != -1) {
                    // 48 is 0x30, the DER tag of a SEQUENCE. reset puts the peeked byte back so
                    // the chosen reader sees the whole object.
                    if (tag == 48) {
                        this.input.reset();
                        la = this.readEmbedded(this.input);
                    } else {
                        this.input.reset();
                        la = this.readDirect(this.input);
                    }
                }
            }

            return la;
        } catch (Exception e) {
            // Every failure, including a stream read error or a failed cast, is rethrown as
            // WrappedException6 with the original as its cause.
            throw new WrappedException6(e.toString(), e);
        }
    }
    
}
