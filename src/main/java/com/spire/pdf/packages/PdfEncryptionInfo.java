/*
 * Maps an ASN.1 sequence of a version integer, an optional AsciiString, an optional
 * ConnectionSettings, an optional Asn1Octets and a final CrlDistributionPoints element. Parsing
 * walks the elements in that order, moving the index past an optional slot only when the element
 * there has the expected type, and toASN1Primitive writes the fields back in the same order,
 * leaving out null optional fields.
 */
package com.spire.pdf.packages;

public class PdfEncryptionInfo
    extends Asn1Base
{
    private IntegerValue version;
    private AsciiString keyDerivation;
    private ConnectionSettings encryption;
    private Asn1Octets keyParams;
    private CrlDistributionPoints digestInfo;

    public PdfEncryptionInfo(AsciiString keyDerivation, ConnectionSettings encryption, Asn1Octets keyParams, CrlDistributionPoints digestInfo)
    {
        // Instances built through this constructor always carry version 1.
        this.version = new IntegerValue(1L);
        this.keyDerivation = keyDerivation;
        this.encryption = encryption;
        this.keyParams = keyParams;
        this.digestInfo = digestInfo;
    }

    private PdfEncryptionInfo(SequenceReader sequence)
    {
        this.version = IntegerValue.getInstance(sequence.getObjectAt(0));
        int index = 1;
        if (sequence.getObjectAt(index) instanceof AsciiString) {
            this.keyDerivation = AsciiString.getInstance(sequence.getObjectAt(index));
            ++index;
        }

        // A plain SequenceReader is also accepted here and converted by
        // ConnectionSettings.getInstance.
        if (sequence.getObjectAt(index) instanceof ConnectionSettings || sequence.getObjectAt(index) instanceof SequenceReader)
        {
            this.encryption = ConnectionSettings.getInstance(sequence.getObjectAt(index));
            ++index;
        }

        if (sequence.getObjectAt(index) instanceof Asn1Octets)
        {
            this.keyParams = Asn1Octets.getInstance(sequence.getObjectAt(index++));
        }

        // Example: for [version, octets, digest] the string and settings checks at index 1 fail,
        // so the octets are read at 1 and the digest at 2.
        this.digestInfo = CrlDistributionPoints.fromObject(sequence.getObjectAt(index));
    }

    public static PdfEncryptionInfo getInstance(Object obj)
    {
        // null yields null and an existing instance is returned as is; anything else is read as a
        // sequence.
        return obj == null || obj instanceof PdfEncryptionInfo ? (PdfEncryptionInfo)obj : new PdfEncryptionInfo(SequenceReader.getInstance(obj));
    }

    public Asn1Octets getKeyParams() { return this.keyParams; }

    public AsciiString getKeyDerivation() { return this.keyDerivation; }

    public CrlDistributionPoints getDigestInfo() { return this.digestInfo; }

    @Override
    public AsnObject toASN1Primitive()
    {
        ObjectList list = new ObjectList();
        list.add(this.version);
        if (this.keyDerivation != null)
        {
            list.add(this.keyDerivation);
        }
        if (this.encryption != null)
        {
            list.add(this.encryption);
        }
        if (this.keyParams != null)
        {
            list.add(this.keyParams);
        }
        list.add(this.digestInfo);
        return new Asn1Integer3(list);
    }

    public ConnectionSettings getEncryption() { return this.encryption; }
}
