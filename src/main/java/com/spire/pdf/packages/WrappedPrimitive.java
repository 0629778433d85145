/*
 * Wraps either raw Asn1Octets or an AlgorithmOctetSequence, and a null dataObject selects the raw
 * form in every accessor. In the raw form the algorithm reported is
 * DigestAlgorithms.DEFAULT_ALGORITHM.
 */
package com.spire.pdf.packages;

public class WrappedPrimitive extends Asn1Base implements Asn1Convertible {

	private Asn1Octets primitive;
	private AlgorithmOctetSequence dataObject;
	
	public WrappedPrimitive(AlgorithmOctetSequence dataObject) {
		this.dataObject = dataObject;
	}
	
	private WrappedPrimitive(Asn1Octets primitive) {
		this.primitive = primitive;
	}
	
	public WrappedPrimitive(byte[] encoded) {
		// The encoded bytes are held in a ByteStream2, which must be an Asn1Octets to fit the
		// field.
		this.primitive = new ByteStream2(encoded);
	}
	
	public static WrappedPrimitive getInstance(Object obj) {
		// Existing instances pass through, Asn1Octets become the raw form, and anything else goes
		// through AlgorithmOctetSequence.getInstance.
		if (obj instanceof WrappedPrimitive) {
			return (WrappedPrimitive) obj;
		}
		else if (obj instanceof Asn1Octets) {
			return new WrappedPrimitive((Asn1Octets) obj);
		}
		else {
			return new WrappedPrimitive(AlgorithmOctetSequence.getInstance(obj));
		}
	}
	
	public NameValuePair2 getBaseObject() {
		return dataObject == null ? new NameValuePair2(DigestAlgorithms.DEFAULT_ALGORITHM) : dataObject.getAlgorithm(); 
	}

	@Override
	public AsnObject toPrimitive() {
		return dataObject == null ? primitive : dataObject.toPrimitive();
	}

	public byte[] getEncodedBytes() {
		return dataObject == null ? primitive.toByteArray() : dataObject.getBytes();
	}
}
