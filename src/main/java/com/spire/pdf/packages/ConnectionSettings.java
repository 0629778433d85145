package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metadata of time-stamped data (RFC 5544, MetaData): whether the metadata is covered by
 * the data's hash, the data's file name and media type, and any further attributes.
 * <pre>
 * MetaData ::= SEQUENCE {
 *   hashProtected  BOOLEAN,
 *   fileName       UTF8String OPTIONAL,
 *   mediaType      IA5String OPTIONAL,
 *   otherMetaData  Attributes OPTIONAL }
 * </pre>
 */
public class ConnectionSettings extends Asn1Base {
    private final DerBoolean hashProtected;
    private Asn1Encodable fileName;
    private AsciiString mediaType;
    private CertificateInfo4 otherMetaData;

    public ConnectionSettings(DerBoolean hashProtected, TextString fileName, AsciiString mediaType, CertificateInfo4 otherMetaData) {
        this.hashProtected = hashProtected;
        this.fileName = fileName;
        this.mediaType = mediaType;
        this.otherMetaData = otherMetaData;
    }

    private ConnectionSettings(SequenceReader sequence) {
        this.hashProtected = DerBoolean.getInstance(sequence.getObjectAt(0));
        for (int index = 1; index < sequence.size(); index++) {
            Asn1Encodable item = sequence.getObjectAt(index);
            if (item instanceof AsciiString) {
                this.mediaType = AsciiString.getInstance(item);
            } else if (item instanceof Asn1Set) {
                Asn1Set set = (Asn1Set) item;
                ObjectList attributes = new ObjectList();
                for (int i = 0; i < set.size(); i++) {
                    attributes.add(set.getElementAt(i));
                }
                this.otherMetaData = new CertificateInfo4(attributes);
            } else {
                this.fileName = item;
            }
        }
    }

    public static ConnectionSettings getInstance(Object obj) {
        if (obj == null || obj instanceof ConnectionSettings) {
            return (ConnectionSettings) obj;
        }
        return new ConnectionSettings(SequenceReader.getInstance(obj));
    }

    /** Whether the metadata is covered by the hash of the data. */
    public boolean isAvailable() {
        return this.hashProtected.isTrue();
    }

    /** The data's file name. */
    public Asn1Encodable2 getTitle() {
        return (Asn1Encodable2) this.fileName;
    }

    /** The data's media type. */
    public AsciiString getAuthor() {
        return this.mediaType;
    }

    /** The further attributes of the data. */
    public CertificateInfo4 getMetadata() {
        return this.otherMetaData;
    }

    /** The metadata in the given encoding, as the hash of protected data takes it in. */
    public byte[] getBytes(String encoding) throws IOException {
        return getEncoded(encoding);
    }

    @Override
    public AsnObject toASN1Primitive() {
        ObjectList list = new ObjectList();
        list.add(this.hashProtected);
        if (this.fileName != null) {
            list.add(this.fileName);
        }
        if (this.mediaType != null) {
            list.add(this.mediaType);
        }
        if (this.otherMetaData != null) {
            list.add(this.otherMetaData);
        }
        return new CachedSequence(list);
    }
}
