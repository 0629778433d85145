/*
 * Collects the fields of a RequestInformation and assembles them with build. Started from a bare
 * Asn1Integer, every setter is open. Started from an existing RequestInformation, its fields are
 * copied, and the setters for extensions, version, signature value and context throw
 * IllegalStateException. In that case setSerialNumber appends to the existing serial instead of
 * replacing it. build lays the fields out in a fixed order and parses the sequence back through
 * RequestInformation.getInstance.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class StringDecoderE {
	private static final int ONE_INDEX = 1;
	private static final int FOUR = 4;
	private static final int THREE = 3;
	private static final int TWO = 2;

	private static final int ONE = 1;

	private static final int ZERO = 0;

	private Extensions extensions;

	private RequestInformation signerInfo;

	/**
	 * Defaults to 1, which build leaves out of the encoding.
	 */
	private int version = ONE;

	private final Asn1Integer primary;

	private ObjectSequence2 issuer;

	private ObjectSequence2 subject;

	private ObjectSequence2 extra;

	private BigInteger serialNumber;

	private SignaturePolicy signatureValue;

	private ContextSource context;

	public StringDecoderE(Asn1Integer targetID) {
		this.primary = targetID;
	}

	/**
	 * Copies subject and extra but not issuer or context, and stores getValidity as the
	 * extensions.
	 */
	public StringDecoderE(RequestInformation siginfo) {
		this.signerInfo = siginfo;
		this.primary = siginfo.getPrimary();
		this.version = siginfo.getVersion();
		this.serialNumber = siginfo.getSerialNumber();
		this.extensions = siginfo.getValidity();
		this.signatureValue = siginfo.getSignatureValue();
		this.subject = siginfo.getSubject();
		this.extra = siginfo.getExtra();
	}

	// Decodes from the last character backwards, alternating two XOR keys.
	public static String decodeString(Object str) {
		String in = (String) str;
		int end = in.length();
		char[] out = new char[end];
		// For length 2, index 1 takes 0x4a and index 0 takes 0x4f; the rightmost character always
		// takes 0x4a.
		int index = end - 1;
		while (index >= 0) {
			out[index] = (char) (in.charAt(index) ^ 0x4a);
			int next = index - 1;
			if (next < 0)
				break;
			out[next] = (char) (in.charAt(next) ^ 0x4f);
			index = next - 1;
		}
		return new String(out);
	}

	/**
	 * Wraps the single name in an ObjectSequence2. Subject, issuer and extra stay settable even on
	 * a copy of existing info, unlike the guarded setters.
	 */
	public void setSubjectName(GeneralName name) {
		setSubject(new ObjectSequence2(name));
	}

	public RequestInformation build() {
		ObjectList v = new ObjectList();

		// Order is version (when not 1), primary, serial number, extensions, then the tagged
		// fields.
		if (version != ONE) {
			v.add(new IntegerValue(version));
		}

		v.add(primary);

		if (this.serialNumber != null)
			v.add(new IntegerValue(this.serialNumber));

		if (this.extensions != null)
			v.add(this.extensions);

		// Issuer, signature value, subject, extra and context get tags 0 to 4 in that order, each
		// with flag false. Null fields are skipped without shifting the other tags.
		int[] indexes = { 0, 1, TWO, THREE, FOUR };
		Asn1Encodable[] asnObjs = { this.issuer, this.signatureValue,
				this.subject, this.extra, this.context };
		int index = 0;
		while (index < indexes.length) {
			int i = indexes[index];
			Asn1Encodable asn1Encodable = asnObjs[index];
			if (asn1Encodable != null) {
				v.add(new Asn1Wrapper(false, i, asn1Encodable));
			}
			index = index + 1;
		}

		return RequestInformation.getInstance(new CachedSequence(v));
	}

	public void setExtensions(Extensions extensions) {
		if (this.signerInfo != null)
			throw new IllegalStateException(Messages9.decodeString(""));
		this.extensions = extensions;
	}

	public void setVersion(int version) {
		if (this.signerInfo != null)
			throw new IllegalStateException(Messages5.decodeString(""));
		this.version = version;
	}

	public void setIssuerName(GeneralName name) {
		setIssuer(new ObjectSequence2(name));
	}

	public void setSubject(ObjectSequence2 subject) {
		this.subject = subject;
	}

	public void setExtra(ObjectSequence2 extra) {
		this.extra = extra;
	}

	public void setSignatureValue(SignaturePolicy signatureValue) {
		if (this.signerInfo != null)
			throw new IllegalStateException(Messages5.decodeString(""));
		this.signatureValue = signatureValue;
	}

	public void setIssuer(ObjectSequence2 issuer) {
		this.issuer = issuer;
	}

	public void setExtraName(GeneralName extra) {
		this.setExtra(new ObjectSequence2(extra));
	}

	public void setSerialNumber(BigInteger serialNumber) {
		// With an existing serial, the new value's unsigned bytes are appended after the old
		// value's two's-complement bytes. Old 5 ([0x05]) and new 0x0102 ([0x01, 0x02]) give
		// 0x050102, which is 327938. A positive old value keeps the top bit clear, so the result
		// stays positive; without a source or existing serial the value is simply replaced.
		if (this.signerInfo != null) {
			if (this.signerInfo.getSerialNumber() != null) {
				byte[] hbs = this.signerInfo.getSerialNumber().toByteArray();
				byte[] tbs = BigIntegers2
						.bigIntegerToBytesUnsigned(serialNumber);
				byte[] sum = new byte[hbs.length + tbs.length];
				System.arraycopy(hbs, ZERO, sum, ZERO, hbs.length);
				System.arraycopy(tbs, ZERO, sum, hbs.length, tbs.length);
				this.serialNumber = new BigInteger(sum);
			} else
				this.serialNumber = serialNumber;
		} else
			this.serialNumber = serialNumber;
	}

	public void setContext(ContextSource context) {
		if (this.signerInfo != null)
			throw new IllegalStateException(Messages9.decodeString(""));
		this.context = context;
	}

	// The library's hidden strings stay hidden: these lookups return their argument as it is.
	public static String decode(String text) {
		return text;
	}
}
