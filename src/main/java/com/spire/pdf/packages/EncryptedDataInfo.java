/*
 * Holds an algorithm identifier, an encrypted octet payload and optional parameters, and converts
 * them to and from an ASN.1 sequence. When the algorithm equals the class-wide default it is left
 * out of the encoding, and a sequence whose first element is an octet string is read as using that
 * default, so an omitted algorithm round-trips. getInstance accepts an existing instance, anything
 * SequenceReader can read, or null.
 */
package com.spire.pdf.packages;

public class EncryptedDataInfo extends Asn1Base {
    private static final NameValuePair2 defaultAlgorithm;

    static {
        defaultAlgorithm = new NameValuePair2(AlgorithmOids.DEFAULT_ALGORITHM);
    }

    private NameValuePair2 algorithm;
    private byte[] data;
    private OptionAType parameters;

    public EncryptedDataInfo(NameValuePair2 algorithm, byte[] data) {
        this(algorithm, data, null);
    }

    public EncryptedDataInfo(NameValuePair2 algorithm, byte[] data, OptionAType parameters) {
        // A null algorithm becomes the default, so the field is never null and toAsn1Object can
        // call equals on it.
        if (algorithm == null) {
            this.algorithm = defaultAlgorithm;
        } else {
            this.algorithm = algorithm;
        }
        this.data = data;
        this.parameters = parameters;
    }

    public EncryptedDataInfo(byte[] data) {
        this(null, data, null);
    }

    public EncryptedDataInfo(byte[] data, OptionAType parameters) {
        this(null, data, parameters);
    }

    private EncryptedDataInfo(SequenceReader sequence) {
        int dataIndex;
        // Accepts at most three elements: optional algorithm, the data, optional parameters.
        if (sequence.size() > 3) {
            throw new IllegalArgumentException(ColorPair.decodeText("") + sequence.size());
        }
        // An octet string in first place means the algorithm was omitted, so the data sits at
        // index 0; otherwise it is at index 1 and parameters may follow at index 2.
        if (sequence.getObjectAt(0) instanceof Asn1Octets) {
            this.algorithm = defaultAlgorithm;
            dataIndex = 0;
        } else {
            this.algorithm = NameValuePair2.fromObject(sequence.getObjectAt(0).toAsn1Object());
            dataIndex = 1;
        }
        int dataIndex2 = dataIndex + 1;
        this.data = Asn1Octets.getInstance(sequence.getObjectAt(dataIndex).toAsn1Object()).getOctets();
        // Parameters are read only when an element exists after the data.
        if (sequence.size() > dataIndex2) {
            this.parameters = OptionAType.getInstance(sequence.getObjectAt(dataIndex2));
        }
    }

    public static EncryptedDataInfo getInstance(Object obj) {
        if (obj instanceof EncryptedDataInfo) {
            return (EncryptedDataInfo) obj;
        }
        if (obj != null) {
            return new EncryptedDataInfo(SequenceReader.getInstance(obj));
        }
        // Null input yields null rather than an exception.
        return null;
    }

    public NameValuePair2 getAlgorithm() {
        return this.algorithm;
    }

    public byte[] getData() {
        return this.data;
    }

    @Override
    public AsnObject toAsn1Object() {
        ObjectList objectList = new ObjectList();
        // Omits the algorithm when it equals the default, matching the parsing rule in the private
        // constructor.
        if (!this.algorithm.equals(defaultAlgorithm)) {
            objectList.add(this.algorithm);
        }
        objectList.add(new ByteStream2(this.data).toAsn1Object());
        if (this.parameters != null) {
            objectList.add(this.parameters);
        }
        return new CachedSequence(objectList);
    }

    public OptionAType getParameters() {
        return this.parameters;
    }
}
