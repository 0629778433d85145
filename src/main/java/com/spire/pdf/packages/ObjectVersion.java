/*
 * Holds an object number, a generation number and optional major and minor versions, and converts
 * them to and from an ASN.1 sequence. fromObject parses a sequence whose second element is either
 * a bare integer or a nested sequence of generation, major and minor. toAsn1Object writes the
 * nested form only when major is non-zero.
 */
package com.spire.pdf.packages;

public class ObjectVersion extends Asn1Base
{
    private int objectNumber;
    /**
     * major and minor stay 0 unless the four-argument constructor sets them or they are read from
     * a nested sequence.
     */
    private int gen, major, minor;

    public ObjectVersion(int objNo, int revNo)
    {
        this(objNo, revNo,0,0);
    }

    public ObjectVersion(int objNo, int revNo, int major, int minor)
    {
        this.objectNumber = objNo;
        this.gen = revNo;
        this.major = major;
        this.minor = minor;
    }

    /**
     * Element 0 is the object number, and element 1 decides the form. For example, (5, 0) gives
     * generation 0, while (5, (0, 2, 1)) also sets major to 2 and minor to 1. Any other element
     * type throws IllegalArgumentException.
     */
    private ObjectVersion(SequenceReader seq)
    {
        objectNumber = IntegerValue.getInstance(seq.getObjectAt(0)).getValue().intValue();

        if(seq.getObjectAt(1) instanceof IntegerValue){
            gen = ((IntegerValue)seq.getObjectAt(1)).getValue().intValue();
        }else if(seq.getObjectAt(1) instanceof SequenceReader){
            SequenceReader sequenceReader1 = SequenceReader.getInstance(seq.getObjectAt(1));
            gen =  IntegerValue.getInstance(sequenceReader1.getObjectAt(0)).getValue().intValue();;
            major = IntegerValue.getInstance(sequenceReader1.getObjectAt(1)).getValue().intValue();;
            minor = IntegerValue.getInstance(sequenceReader1.getObjectAt(2)).getValue().intValue();;
        }
        else{
            throw new IllegalArgumentException(MessageCatalog3.decodeString(""));
        }
    }

    /**
     * Returns an existing instance unchanged and returns null for null; anything else is parsed
     * through SequenceReader.getInstance.
     */
    public static ObjectVersion fromObject(
        Object obj)
    {
        if (obj instanceof ObjectVersion)
        {
            return (ObjectVersion)obj;
        }

        if (obj != null)
        {
            return new ObjectVersion(SequenceReader.getInstance(obj));
        }

        return null;
    }

    public int getMinorVersion() {
        return minor;
    }

    /**
     * Encodes the object number followed by the revision number; when a major version
     * is set, the second element is a sequence of revision, major and minor version.
     * @return a basic ASN.1 object representation.
     */
    @Override
    public AsnObject toAsn1Object()
    {
        ObjectList ov = new ObjectList();

        ov.add(new IntegerValue(objectNumber));
        // A minor version is written only inside the nested form, so when major is 0 it is not
        // encoded.
        if(major==0)
            ov.add(new IntegerValue(gen));
        else {
            ObjectList vv = new ObjectList();
            vv.add(new IntegerValue(gen));
            vv.add(new IntegerValue(major));
            vv.add(new IntegerValue(minor));
            ov.add(new CachedSequence(vv));
        }
        return new CachedSequence(ov);
    }

    public int getMajorVersion() {
        return major;
    }
    public int getObjectNumber()
    {
        return objectNumber;
    }

    public int getGenerationNumber()
    {
        return gen;
    }
}
