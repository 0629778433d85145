/*
 * Mutable record of session fields with field-by-field equality, copying and a text dump. CloneTo
 * copies the scalars and fills the target's existing header and footer through their own CloneTo.
 * It assigns the two byte arrays by reference, so a copy shares extraData and keyMaterial with its
 * source. Clone and clone both build a fresh instance and fill it through CloneTo.
 */
package com.spire.pdf.packages;

public class SessionState extends CloneableBase<SessionState>
{
	public long sessionId;
	public long sequence;
	public long createdAt;
	public int suiteId;
	public int sourceSpace;
	public int connectionSpace;
	/**
	 * Created along with the object and never replaced by CloneTo, which writes into it, so a
	 * target's header must be non-null.
	 */
	public BoxBounds header = new BoxBounds();
	public long timeout;
	public long keyType;
	public long reserved;
	public long windowSize;
	public long counter;
	public long nonce;
	public int compressionId;
	public ColorantValidator footer = new ColorantValidator();
	public long flags;
	public byte[] extraData;
	public byte[] keyMaterial;

	/**
	 * Delegates to a.equals, so a must not be null.
	 */
	public static boolean sameState(SessionState a, SessionState b)
	{
		return a.equals(b);
	}

	private boolean fieldsMatch(SessionState other)
	{
		return other.sessionId == sessionId &&
		       other.sequence == sequence &&
		       other.createdAt == createdAt &&
		       other.suiteId == suiteId &&
		       other.sourceSpace == sourceSpace &&
		       other.connectionSpace == connectionSpace &&
		       ObjectUtils.areEqual(other.header, header) &&
		       other.timeout == timeout &&
		       other.keyType == keyType &&
		       other.reserved == reserved &&
		       other.windowSize == windowSize &&
		       other.counter == counter &&
		       other.nonce == nonce &&
		       other.compressionId == compressionId &&
		       ObjectUtils.areEqual(other.footer, footer) &&
		       other.flags == flags &&
		       ObjectUtils.areEqual(other.extraData, extraData) &&
		       ObjectUtils.areEqual(other.keyMaterial, keyMaterial);
	}

	@Override
	public void CloneTo(SessionState target)
	{
		target.sessionId = sessionId;
		target.sequence = sequence;
		target.createdAt = createdAt;
		target.suiteId = suiteId;
		target.sourceSpace = sourceSpace;
		target.connectionSpace = connectionSpace;

		// Header and footer are copied into the target's own objects rather than shared.
		header.CloneTo(target.header);

		target.timeout = timeout;
		target.keyType = keyType;
		target.reserved = reserved;
		target.windowSize = windowSize;
		target.counter = counter;
		target.nonce = nonce;
		target.compressionId = compressionId;
		footer.CloneTo(target.footer);
		target.flags = flags;
		// The arrays are assigned, not duplicated, so changes to their contents show through every
		// copy.
		target.extraData = extraData;
		target.keyMaterial = keyMaterial;
	}

	@Override
	public SessionState Clone()
	{
		SessionState state = new SessionState();
		CloneTo(state);
		return state;
	}

	@Override
	public Object clone()
	{
		return this.Clone();
	}

	@Override
	public boolean equals(Object right)
	{
		boolean result = false;

		// With assertions enabled a null argument fails here; otherwise the null check below
		// yields false.
		assert right != null;

		if (ObjectUtils.referenceEquals(null, right))
		{
			result = false;
		}
		else if (ObjectUtils.referenceEquals(this, right))
		{
			result = true;
		}
		else if (right instanceof SessionState)
		{
			// An argument of any other type leaves result false.
			result = fieldsMatch((SessionState) right);
		}

		return result;
	}

	@Override
	public String toString()
	{
		StrBuilder sb = new StrBuilder();

		sb.appendFormat(Messages5.decode(""), sessionId);
		sb.appendFormat(ErrorMessages12.decode(""), sequence);

		byte[] b;
		// The four bytes of createdAt are printed from b[3] down to b[0].
		b = ByteConverter2.unsignedIntToBytes(createdAt);

		sb.appendFormat(Messages5.decode(""),
				b[3], b[2], b[1], b[0]);

		sb.appendFormat(ErrorMessages12.decode(""), ColorMathUtils.describeCode(suiteId));
		sb.appendFormat(Messages5.decode(""), TypeRegistry4.getName(TypeTags3.class, sourceSpace));
		sb.appendFormat(ErrorMessages12.decode(""), TypeRegistry4.getName(TypeTags3.class, connectionSpace));
		sb.appendFormat(Messages5.decode(""), header.Clone());

		b = ByteConverter2.unsignedIntToBytes(timeout);
		// Each byte of timeout is printed as a character, masked to 0-255 first so that negative
		// bytes map to their unsigned value.
		sb.appendFormat(ErrorMessages12.decode(""),
				(char) (b[3] & 0xFF), (char) (b[2] & 0xFF),
				(char) (b[1] & 0xFF), (char) (b[0] & 0xFF));

		sb.appendFormat(Messages5.decode(""), TypeRegistry4.getName(LongValueType.class, keyType));
		sb.appendFormat(ErrorMessages12.decode(""), TypeRegistry4.getName(LongTypeHandler2.class, reserved));
		sb.appendFormat(Messages5.decode(""), windowSize);
		sb.appendFormat(ErrorMessages12.decode(""), counter);
		sb.appendFormat(Messages5.decode(""), nonce);
		sb.appendFormat(ErrorMessages12.decode(""), TypeRegistry4.getName(IntegerTypeInfo2.class, compressionId));
		sb.appendFormat(Messages5.decode(""), footer.Clone());
		sb.appendFormat(ErrorMessages12.decode(""), flags);

		StrBuilder extra = new StrBuilder();
		// extraData must be non-null; each byte is formatted into a separate builder, which is
		// then appended as one value.
		for (byte item : extraData)
		{
			extra.appendFormat(Messages5.decode(""), item);
		}
		sb.appendFormat(ErrorMessages12.decode(""), extra);

		// Only the first byte of keyMaterial is printed, so the array must hold at least one byte.
		sb.appendFormat(Messages5.decode(""), keyMaterial[0]);

		return sb.toString();
	}
}
