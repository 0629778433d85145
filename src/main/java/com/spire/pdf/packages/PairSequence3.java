package com.spire.pdf.packages;

/**
 * pair (Sequence of two objects).
 */
public class PairSequence3 extends Asn1Base {

    private ObjectIdentifier2 first;
    private Asn1Set second;

    private PairSequence3(
            SequenceReader sequenceReader){
        this.first = (ObjectIdentifier2)sequenceReader.getElementAt(0);
        this.second = (Asn1Set)sequenceReader.getElementAt(1);
    }

    public PairSequence3(
            ObjectIdentifier2 first,
            Asn1Set second){
        this.first = first;
        this.second = second;
    }

    /**
     * Return an PairSequence3 object from the given object.
     * <p>
     * Accepted inputs:
     * <ul>
     *  <li> null &rarr; null
     *  <li> {@link PairSequence3} object
     *  <li> {@link SequenceReader} object
     * </ul>
     *
     * @param obj the object we want converted.
     */
    public static PairSequence3 getInstance(Object obj){
        if (obj instanceof PairSequence3) {
            return (PairSequence3)obj;
        }
        else if (obj != null) {
            return new PairSequence3(SequenceReader.getInstance(obj));
        }
        return null;
    }

    /**
     * return the elements of the second value
     */
    public Asn1Encodable[] getDataArray(){
        return this.second.toArray();
    }


    @Override
    public AsnObject toPrimitive(){
        ObjectList data = new ObjectList();
        data.add(this.first);
        data.add(this.second);
        return new CachedSequence(data);
    }

    public ObjectIdentifier2 getFirst(){
        return this.first;
    }

    /** The values of the pair: its second element. */
    public Asn1Set asSet(){
        return this.second;
    }

    public Asn1Set getSecond(){
        return this.second;
    }
}
