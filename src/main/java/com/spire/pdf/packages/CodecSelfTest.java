/*
 * Checks that general names built with tag 7 encode to fixed byte arrays. The expected arrays are
 * built once when the class loads, and main hands a new instance to the inherited runTest.
 * performTest builds each name from a decoded string, encodes it with getEncoded and compares the
 * result with one expected array. On any mismatch it calls fail with a decoded message, and
 * getName supplies the test's name the same way.
 */
package com.spire.pdf.packages;

/**
 * Checks the encodings of general names built with tag 7 against expected bytes.
 */
public class CodecSelfTest extends CipherConfig
{
	/**
	 * Each expected array is made by decoding a string and passing it to
	 * ByteCodec4.encodeStringToBytes. The odd-numbered arrays use OffsetTable4.decode and the
	 * even-numbered ones use EncodedStrings.decodeString.
	 */
	private static final byte[] EXPECTED_1 = ByteCodec4.encodeStringToBytes(OffsetTable4.decode(""));
	private static final byte[] EXPECTED_2 = ByteCodec4.encodeStringToBytes(EncodedStrings.decodeString(""));
	private static final byte[] EXPECTED_3 = ByteCodec4.encodeStringToBytes(OffsetTable4.decode(""));
	private static final byte[] EXPECTED_4 = ByteCodec4.encodeStringToBytes(EncodedStrings.decodeString(""));
	private static final byte[] EXPECTED_5 = ByteCodec4.encodeStringToBytes(OffsetTable4.decode(""));
	private static final byte[] EXPECTED_6 = ByteCodec4.encodeStringToBytes(EncodedStrings.decodeString(""));
	private static final byte[] EXPECTED_7 = ByteCodec4.encodeStringToBytes(OffsetTable4.decode(""));
	private static final byte[] EXPECTED_8 = ByteCodec4.encodeStringToBytes(EncodedStrings.decodeString(""));
	private static final byte[] EXPECTED_9 = ByteCodec4.encodeStringToBytes(OffsetTable4.decode(""));
	private static final byte[] EXPECTED_10 = ByteCodec4.encodeStringToBytes(EncodedStrings.decodeString(""));
	private static final byte[] EXPECTED_11 = ByteCodec4.encodeStringToBytes(OffsetTable4.decode(""));
	private static final byte[] EXPECTED_12 = ByteCodec4.encodeStringToBytes(EncodedStrings.decodeString(""));
	private static final byte[] EXPECTED_13 = ByteCodec4.encodeStringToBytes(OffsetTable4.decode(""));
	private static final byte[] EXPECTED_14 = ByteCodec4.encodeStringToBytes(EncodedStrings.decodeString(""));

	/**
	 * Entry point for running the test on its own. The inherited runTest receives a fresh
	 * instance.
	 */
	public static void main(String[] args)
	{
		runTest(new CodecSelfTest());
	}

	@Override
	public void performTest() throws java.lang.Exception
	{
		// Each check has the same shape: build a GeneralName with tag 7 from a decoded string,
		// encode it, and compare it byte for byte with ArrayUtils.areEqual. Equal arrays pass with
		// no effect, and unequal ones call fail.
		if(!ArrayUtils.areEqual(new GeneralName(7, OffsetTable4.decode("")).getEncoded(), EXPECTED_1))
		{
			fail(EncodedStrings.decodeString(""));
		}

		// EXPECTED_2, EXPECTED_3 and EXPECTED_4 are each compared by two checks in a row, while
		// every other expected array is compared by just one.
		if(!ArrayUtils.areEqual(new GeneralName(7, OffsetTable4.decode("")).getEncoded(), EXPECTED_2))
		{
			fail(EncodedStrings.decodeString(""));
		}

		if(!ArrayUtils.areEqual(new GeneralName(7, OffsetTable4.decode("")).getEncoded(), EXPECTED_2))
		{
			fail(EncodedStrings.decodeString(""));
		}

		if(!ArrayUtils.areEqual(new GeneralName(7, OffsetTable4.decode("")).getEncoded(), EXPECTED_3))
		{
			fail(EncodedStrings.decodeString(""));
		}

		if(!ArrayUtils.areEqual(new GeneralName(7, OffsetTable4.decode("")).getEncoded(), EXPECTED_3))
		{
			fail(EncodedStrings.decodeString(""));
		}

		if(!ArrayUtils.areEqual(new GeneralName(7, OffsetTable4.decode("")).getEncoded(), EXPECTED_4))
		{
			fail(EncodedStrings.decodeString(""));
		}

		if(!ArrayUtils.areEqual(new GeneralName(7, OffsetTable4.decode("")).getEncoded(), EXPECTED_4))
		{
			fail(EncodedStrings.decodeString(""));
		}

		if(!ArrayUtils.areEqual(new GeneralName(7, OffsetTable4.decode("")).getEncoded(), EXPECTED_5))
		{
			fail(EncodedStrings.decodeString(""));
		}

		if(!ArrayUtils.areEqual(new GeneralName(7, OffsetTable4.decode("")).getEncoded(), EXPECTED_6))
		{
			fail(EncodedStrings.decodeString(""));
		}

		if(!ArrayUtils.areEqual(new GeneralName(7, OffsetTable4.decode("")).getEncoded(), EXPECTED_7))
		{
			fail(EncodedStrings.decodeString(""));
		}

		if(!ArrayUtils.areEqual(new GeneralName(7, OffsetTable4.decode("")).getEncoded(), EXPECTED_8))
		{
			fail(EncodedStrings.decodeString(""));
		}

		if(!ArrayUtils.areEqual(new GeneralName(7, OffsetTable4.decode("")).getEncoded(), EXPECTED_9))
		{
			fail(EncodedStrings.decodeString(""));
		}

		if(!ArrayUtils.areEqual(new GeneralName(7, OffsetTable4.decode("")).getEncoded(), EXPECTED_10))
		{
			fail(EncodedStrings.decodeString(""));
		}

		if(!ArrayUtils.areEqual(new GeneralName(7, OffsetTable4.decode("")).getEncoded(), EXPECTED_11))
		{
			fail(EncodedStrings.decodeString(""));
		}

		if(!ArrayUtils.areEqual(new GeneralName(7, OffsetTable4.decode("")).getEncoded(), EXPECTED_12))
		{
			fail(EncodedStrings.decodeString(""));
		}

		if(!ArrayUtils.areEqual(new GeneralName(7, OffsetTable4.decode("")).getEncoded(), EXPECTED_13))
		{
			fail(EncodedStrings.decodeString(""));
		}

		// The last check compares against EXPECTED_14, so all fourteen arrays are used by at least
		// one check.
		if(!ArrayUtils.areEqual(new GeneralName(7, OffsetTable4.decode("")).getEncoded(), EXPECTED_14))
		{
			fail(EncodedStrings.decodeString(""));
		}
	}

	/**
	 * The name is decoded each time getName is called, not stored.
	 */
	@Override
	public String getName()
	{
		return EncodedStrings.decodeString("");
	}
}
