/*
 * Wraps a sequence of context-tagged ASN.1 objects and decodes each element by its tag number into
 * a typed field, once, during construction. Getters then return those fields. fromObject is the
 * entry point: it returns an existing instance as is, wraps any other non-null object through
 * SequenceReader, and returns null for null. toAsn1Object returns the sequence it was built from
 * rather than re-encoding the fields, so the encoded form is the same object the fields were read
 * from.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class Asn1Identifier
	extends Asn1Base
{
	private IntegerValue version;
	private IntegerValue issuerField;
	private DistinguishedName validityField;
	private NameValuePair2 subjectField;
	private AlgorithmPair2 publicKeyField;
    private BitString signatureField;
	private ContextSource extensionsField;
	private BitString keyUsageField;
	private DistinguishedName issuerUidField;
	private ContextSource attributesField;
	private SequenceReader sequence;


	//
	// predefined tags
	//
	private static final int TAG_VERSION = 0;
	private static final int TAG_SERIALNUMBER = 1;
	private static final int TAG_SUBJECT = 2;	
    private static final int TAG_VALIDITY = 3;
	private static final int TAG_EXTENSIONSFIELD = 4;
	private static final int TAG_ISSUERUNIQUEID = 5;
	private static final int TAG_SUBJECTPUBLICKEYINFO = 6;
	private static final int TAG_SIGNATURE = 7;
	private static final int TAG_KEYUSAGE = 8;
	private static final int TAG_ATTRIBUTES = 9;
	

	/**
	 * Every element must be a TaggedObject, because any other element fails the cast. A tag number
	 * outside 0 to 9 throws IllegalArgumentException with the tag number appended to the message.
	 * If a tag repeats, the later element overwrites the earlier one. Tags missing from the
	 * sequence leave their fields null.
	 */
	private Asn1Identifier(SequenceReader seq)
	{
		sequence = seq;
		Enumeration en = sequence.getObjects();

		while (en.hasMoreElements())
		{
			TaggedObject tObj = (TaggedObject)en.nextElement();

			switch (tObj.getTagNo())
			{
			case TAG_VERSION:
				version = IntegerValue.getInstance(tObj, false);
				break;
			case TAG_SERIALNUMBER:
				// The element with tag 1 (TAG_SERIALNUMBER) is stored in issuerField, which
				// getIssuer returns.
				issuerField = IntegerValue.getInstance(tObj, false);
				break;
			case TAG_SIGNATURE:
				signatureField = BitString.getInstance(tObj,false);
				break;
			case TAG_KEYUSAGE:
				keyUsageField = BitString.getInstance(tObj,false);
				break;
			case TAG_ISSUERUNIQUEID:
				issuerUidField = DistinguishedName.getInstance(tObj, true);
				break;
			case TAG_SUBJECT:
				subjectField = NameValuePair2.fromTagged(tObj,false);
				break;
			case TAG_SUBJECTPUBLICKEYINFO:
				publicKeyField = AlgorithmPair2.fromTagged(tObj,false);
				break;
			case TAG_VALIDITY:
				validityField = DistinguishedName.getInstance(tObj, true);
				break;
			case TAG_EXTENSIONSFIELD:
				// The tag 4 element is first read as a SequenceReader and then wrapped. The tag 9
				// element below is instead passed to ContextSource directly as the tagged object.
				extensionsField = ContextSource.getInstance(SequenceReader.getInstance(tObj,false));
				break;
			case TAG_ATTRIBUTES:
				attributesField = ContextSource.getInstance(tObj,false);
				break;
			default:
				throw new IllegalArgumentException(MessageStrings.decodeString("") + tObj.getTagNo());
			}
		}
	}

	public static Asn1Identifier fromObject(Object obj)
	{
		if (obj instanceof Asn1Identifier)
		{
			return (Asn1Identifier)obj;
		}

		return obj != null ? new Asn1Identifier(SequenceReader.getInstance(obj)) : null;
	}

	public ContextSource getExtensions()
	{
		return extensionsField;
	}

	public AlgorithmPair2 getPublicKey()
	{
		return publicKeyField;
	}

	public ContextSource getAttributes()
	{
		return attributesField;
	}

	@Override
	public AsnObject toAsn1Object()
	{
		return this.sequence;
	}

	public int getVersion(){
		// This throws NullPointerException when the sequence had no tag 0 element, because version
		// then stays null.
		return version.getValue().intValue();
	}

	public DistinguishedName getValidity(){
		return validityField;
	}

	public IntegerValue getIssuer(){
		return issuerField;
	}

	public DistinguishedName getIssuerUid(){
		return issuerUidField;
	}

	public BitString getSignature(){
		return signatureField;
	}

	public NameValuePair2 getSubject(){
		return subjectField;
	}

	public BitString getKeyUsage(){
		return keyUsageField;
	}


}
