/*
 * Holds an ASN.1 algorithm identifier: an object identifier plus optional parameters. It can be
 * built from a parsed sequence or directly, and is encoded back as a sequence of one or two
 * elements. getInstance passes null and existing instances through, wraps a SequenceReader and
 * rejects every other type. fromTagged and fromObject both go through getInstance. getAlgorithm,
 * getName, copyName, getCopyOfName, getObjectId and getAlgorithmOid all return the same stored
 * identifier, and getValue and getParameters both return the stored parameters.
 */
package com.spire.pdf.packages;

public class AlgorithmIdentifier2 extends Asn1Base {
	private ObjectIdentifier2 algorithm;
	private Asn1Encodable parameters;
	
	/**
	 * Element 0 must be the identifier and element 1, when present, the parameters. Elements past
	 * index 1 are ignored, and an element of another type makes its cast throw ClassCastException.
	 */
	public AlgorithmIdentifier2(SequenceReader seq) {
		algorithm = (ObjectIdentifier2)seq.getObjectAt(0);
		if (seq.size() > 1) {
			parameters = (AsnObject)seq.getObjectAt(1);
		}
	}
	
	/** For NameValuePair2, the same identifier under its other name, which keeps its own fields. */
	protected AlgorithmIdentifier2() {
	}

	public AlgorithmIdentifier2(ObjectIdentifier2 algorithm) {
		this(algorithm, null);
	}

	/** An identifier without parameters for the algorithm of the given dotted identifier. */
	public AlgorithmIdentifier2(String algorithm) {
		this(new ObjectIdentifier2(algorithm), null);
	}

	public AlgorithmIdentifier2(ObjectIdentifier2 algorithm, Asn1Encodable parameters) {
		this.algorithm = algorithm;
		this.parameters = parameters;
	}
	
	public ObjectIdentifier2 getAlgorithm()
    {
        return algorithm;
    }

    /**
     * A null argument gives null back rather than throwing, and an existing instance is returned
     * as is rather than copied.
     */
    public static AlgorithmIdentifier2 getInstance(Object o)
    {
        if (o == null || o instanceof AlgorithmIdentifier2)
        {
            return (AlgorithmIdentifier2)o;
        }

        if (o instanceof SequenceReader)
        {
            return new AlgorithmIdentifier2((SequenceReader)o);
        }

        throw new IllegalArgumentException(ArrayUtils.decodeString(""));
    }

    /**
     * The explicit flag goes to SequenceReader.getInstanceTagged, which unwraps the tagged object
     * into a sequence that getInstance then parses.
     */
    public static AlgorithmIdentifier2 fromTagged(TaggedObject obj, boolean explicit)
    {
        return getInstance(SequenceReader.getInstanceTagged(obj, explicit));
    }

    public ObjectIdentifier2 getCopyOfName()
    {
        return copyName();
    }

    public static AlgorithmIdentifier2 fromObject(Object o)
    {
        return getInstance(o);
    }

    public ObjectIdentifier2 getName()
    {
        return algorithm;
    }

    public ObjectIdentifier2 copyName()
    {
        return algorithm;
    }

    public ObjectIdentifier2 getObjectId()
    {
        return algorithm;
    }

    public ObjectIdentifier2 getAlgorithmOid()
    {
        return algorithm;
    }

    public Asn1Encodable getValue()
    {
        return parameters;
    }

    public Asn1Encodable getParameters()
    {
        return parameters;
    }
	
	
	public static final ObjectIdentifier2 OID_ALGORITHM_A = PdfNameTable2.NAME_A;
	public static final ObjectIdentifier2 OID_ALGORITHM_B = PdfNameTable2.NAME_B;
	public static final ObjectIdentifier2 OID_ALGORITHM_C = PdfNameTable2.NAME_C;
	public static final ObjectIdentifier2 EMPTY_ALGORITHM_OID = new ObjectIdentifier2("");
	public static final ObjectIdentifier2 OID_ALGORITHM_D = PdfNameTable2.NAME_D;
	public static final ObjectIdentifier2 OID_ALGORITHM_E = PdfNameTable2.NAME_E;
	public static final ObjectIdentifier2 OID_ALGORITHM_F = AlgorithmOids.NAME_F;
	public static final ObjectIdentifier2 OID_ALGORITHM_G = AlgorithmOids.NAME_G;
	public static final ObjectIdentifier2 OID_ALGORITHM_H = AlgorithmOids.NAME_H;
	
	@Override
	public AsnObject toAsnObject() {
		ObjectList v = new ObjectList();
		
		v.add(algorithm);
		if (parameters != null) {
			v.add(parameters);
		}
		
		return new CachedSequence(v);
	}

	

}
