/*
 * An extension whose copyFrom always throws, NullValueException for a null source and
 * ArgumentException for any other, so its content is set only by constructors; the oid-and-bytes
 * constructor rejects a null oid.
 */
package com.spire.pdf.packages;

public class ImmutableOidData extends RawExtension
{
	public ImmutableOidData()
	{

	}

	public ImmutableOidData(ConfigData oid, byte[] rawData)
	{
		super();

		if (oid == null)
			throw new NullValueException(Block2.decode(""));

		super.setOid(oid);

		setRawData(rawData);
	}

	public ImmutableOidData(RawExtension unknown)
	{
		super(unknown);
	}

	public ImmutableOidData(String oid, byte[] rawData)
	{
		super(oid, rawData);
	}

	@Override
	public void copyFrom(RawExtension from)
	{
		if (from == null)
			throw new NullValueException(StringDecoder16.decode(""));

		throw new ArgumentException(Block2.decode(""));
	}
}
