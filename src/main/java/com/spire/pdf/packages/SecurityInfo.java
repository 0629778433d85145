/*
 * Models an ASN.1 structure read from a sequence of six to nine elements: an optional leading
 * integer version, six required fields in fixed order, then optional trailing elements kept by
 * type. getInstance accepts an existing instance, a tagged object or anything SequenceReader can
 * read, and toASN1Primitive rebuilds the sequence in the same order. A separate public constructor
 * keeps only the integer from a DER node.
 */
package com.spire.pdf.packages;

public class SecurityInfo extends Asn1Base
{
	public static SecurityInfo getInstance(TaggedObject obj, boolean explicit)
	{
		return getInstance(SequenceReader.getInstance(obj, explicit));
	}

	public static SecurityInfo getInstance(Object obj)
	{
		// An existing instance is returned as is; null input gives null rather than an exception.
		if (obj instanceof SecurityInfo)
		{
			return (SecurityInfo) obj;
		}
		else if (obj != null)
		{
			return new SecurityInfo(SequenceReader.getInstance(obj));
		}

		return null;
	}

	/** The form a DER reader gives: an integer node, whose value getValue tells. */
	public SecurityInfo(DerNode node)
	{
		// Only value is set on this path; every parsed field stays null.
		this.value = node.toInt();
	}

	/** The integer of a SecurityInfo read from a DER node. */
	public int getValue()
	{
		return value;
	}

	private SecurityInfo(SequenceReader seq)
	{

		// A count outside 6 to 9 is rejected, with the actual size appended to the message.
		if (seq.size() < 6 || seq.size() > 9)
		{
			throw new IllegalArgumentException(ClassKey.decodeString("") + seq.size());
		}

		int index = 0;

		// When the first element is not an integer, the version defaults to 0 and the index stays
		// at 0, so the algorithm field is read from the first element.
		if (seq.getObjectAt(index) instanceof IntegerValue)
		{
			version = IntegerValue.getInstance(seq.getObjectAt(index++));
		}
		else
		{
			version = new IntegerValue(0L);
		}

		algorithmInfo = AlternativeChoice.getInstance(seq.getObjectAt(index++));
		keyInfo = SequenceHolder.getInstance(seq.getObjectAt(index++));
		qualifierInfo = NameValuePair2.getInstance(seq.getObjectAt(index++));
		permissions = IntegerValue.getInstance(seq.getObjectAt(index++));
		filterInfo = PairSequence6.getInstance(seq.getObjectAt(index++));
		streamInfo = SequenceReader.getInstance(seq.getObjectAt(index++));

		// Trailing elements are matched by type, not position. A later element of the same kind
		// overwrites an earlier one, and elements of other kinds are skipped.
		for (int i = index; i < seq.size(); i++)
		{
			Asn1Encodable obj = seq.getObjectAt(i);

			if (obj instanceof BitString)
			{
				this.extraInfo = BitString.getInstance(seq.getObjectAt(i));
			}
			else if ((obj instanceof SequenceReader) || (obj instanceof ContextSource))
			{
				this.optionalInfo = ContextSource.getInstance(seq.getObjectAt(i));
			}
		}
	}

	public AlternativeChoice getAlgorithmInfo()
	{
		return algorithmInfo;
	}

	public IntegerValue getVersion()
	{
		return version;
	}

	public SequenceHolder getKeyInfo()
	{
		return keyInfo;
	}

	public NameValuePair2 getQualifierInfo()
	{
		return qualifierInfo;
	}

	public IntegerValue getPermissions()
	{
		return permissions;
	}

	public PairSequence6 getFilterInfo()
	{
		return filterInfo;
	}

	public SequenceReader getStreamInfo()
	{
		return streamInfo;
	}

	public BitString getExtraInfo()
	{
		return extraInfo;
	}

	public ContextSource getOptionalInfo()
	{
		return optionalInfo;
	}

	/** The extensions as a sequence, empty when there are none. */
	public SequenceReader getExtensionSequence()
	{
		return optionalInfo == null ? new CachedSequence() : SequenceReader.getInstance(optionalInfo.toPrimitive());
	}

	/*
	 * * Builds the sequence of the fields; a zero version is left out.
	 */
	@Override
	public AsnObject toASN1Primitive()
	{
		ObjectList v = new ObjectList();
		// This mirrors the parser's default: a sequence read without a version encodes back
		// without one.
		if (version.getValue().intValue() != 0)
		{
			v.add(version);
		}
		v.add(algorithmInfo);
		v.add(keyInfo);
		v.add(qualifierInfo);
		v.add(permissions);
		v.add(filterInfo);
		v.add(streamInfo);
		if (extraInfo != null)
		{
			v.add(extraInfo);
		}
		if (optionalInfo != null)
		{
			v.add(optionalInfo);
		}
		return new CachedSequence(v);
	}

	private IntegerValue version;
	private AlternativeChoice algorithmInfo;
	private SequenceHolder keyInfo;
	private NameValuePair2 qualifierInfo;
	private IntegerValue permissions;
	private PairSequence6 filterInfo;
	private SequenceReader streamInfo;
	private BitString extraInfo;
	private ContextSource optionalInfo;
	private int value;
}
