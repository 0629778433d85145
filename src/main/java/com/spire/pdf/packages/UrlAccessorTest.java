/*
 * Checks that UrlAccessor keeps its algorithm, URL and parameter through construction, through
 * getInstance on an existing accessor and through re-parsing its encoded form. performTest sets
 * each field to null in turn. It then expects null from getInstance(null) and an
 * IllegalArgumentException for a plain Object.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class UrlAccessorTest extends AssertionHelper {

	private void checkFields(UrlAccessor accessor, ObjectIdentifier2 algorithm, 
			String url, TextString parameter) {
		
		assertNullableObjectEquals(SignedDataHolder.decodeString(""), 
				algorithm, accessor.getAlgorithm());
		assertNullableStringEquals(ConfigBuilder.decodeString(""), 
				url, accessor.getUrl());
		assertNullableObjectEquals(SignedDataHolder.decodeString(""), 
				parameter, accessor.getParameter());
	}

	public static void main(String[] args) {
		runTest(new UrlAccessorTest());
	}

	private void checkAll(UrlAccessor accessor, ObjectIdentifier2 algorithm, String url,
			TextString parameter) throws IOException {
		// Each value set is compared three times: on the original, on a copy from getInstance, and
		// on an accessor rebuilt from the sequence read back out of the copy's encoding.
		checkFields(accessor, algorithm, url, parameter);

		UrlAccessor copy = UrlAccessor.getInstance(accessor);
		checkFields(copy, algorithm, url, parameter);

		ParserStream bIn = new ParserStream(copy.getSignedData().getEncoded());

		SequenceReader seq = (SequenceReader) bIn.readObject();

		copy = UrlAccessor.getInstance(seq);
		checkFields(copy, algorithm, url, parameter);
	}

	@Override
	public void performTest() throws Exception {
		ObjectIdentifier2 algorithm = new ObjectIdentifier2(
				ConfigBuilder.decodeString(""));
		TextString parameter = new TextString("");

		checkAll(new UrlAccessor(algorithm, "url", parameter), algorithm, "url", parameter);
		checkAll(new UrlAccessor(null, "url", parameter), null, "url", parameter);
		checkAll(new UrlAccessor(algorithm, null, parameter), algorithm, null, parameter);
		checkAll(new UrlAccessor(algorithm, "url", null), algorithm, "url", null);

		// A null input must pass through as null rather than throw.
		if (UrlAccessor.getInstance(null) != null) {
			fail(SignedDataHolder.decodeString(""));
		}

		try {
			UrlAccessor.getInstance(new Object());
			fail(ConfigBuilder.decodeString(""));
		} catch (IllegalArgumentException e) {
			// expected
		}
	}

	@Override
	public String getName() {
		return SignedDataHolder.decodeString("");
	}

}
