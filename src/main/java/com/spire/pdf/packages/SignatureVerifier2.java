/*
 * Checks a signing routine against fixed expected values and reports the outcome as a
 * ResultRecord. getKind builds key parameters from signatureKey and then a key pair from
 * verifyKey. It signs curve.nestingDepth using publicKeyBlock, compares the signature with fixed r
 * and s values, and finally verifies it with the first key of the pair. Each step fails the check
 * at once if the byte source it used is not exhausted or a value differs, so later steps run only
 * when earlier ones pass.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class SignatureVerifier2 implements ObjectKind {

	public ByteArrayRandom signatureKey;
	public ByteArrayRandom publicKeyBlock;
	public ByteArrayRandom verifyKey;
	public BigInteger rValue;
	public BigInteger sValue;
	public final DomainParameters curve;

	/**
	 * signatureKey joins two byte arrays, the second derived from curve with the argument 64.
	 * These fields are set only here, and getKind uses them without resetting them.
	 */
	private SignatureVerifier2(DomainParameters curve) {
		this.curve = curve;
		signatureKey = new ByteArrayRandom(new byte[][] {
				ByteCodec4.encodeStringToBytes(StringPool.decode("")),
				DomainParameters.deriveBytes(this.curve, 64)});
		publicKeyBlock = new ByteArrayRandom(
				ByteCodec4.encodeStringToBytes(StringTable.decode("")));
		verifyKey = new ByteArrayRandom(
				ByteCodec4.encodeStringToBytes(StringPool.decode("")));
		rValue = new BigInteger(StringTable.decode(""), 16);
		sValue = new BigInteger(StringPool.decode(""), 16);
	}

	public SignatureVerifier2(DomainParameters curve,
			ProviderHandle provider) {
		this(curve);
	}

	@Override
	public String getKindName() {
		return StringTable.decode("");
	}

	@Override
	public CheckResult getKind() {
		// These locals shadow the fields. The later unqualified rValue and sValue comparisons use
		// the locals, while the parameter check uses this.rValue and this.sValue.
		BigInteger rValue = new BigInteger(
				StringPool.decode(""), 16);
		BigInteger sValue = new BigInteger(
				StringTable.decode(""), 16);

		DigestBuilder schemeBuilder = new DigestBuilder();
		schemeBuilder.configure(0x200, 2, signatureKey);
		KeyContext scheme = schemeBuilder.build();

		if (!signatureKey.isExhausted())
			return new ResultRecord(false, getKindName()
					+ StringPool.decode(""));

		else if (scheme.getParams() == null)
			return new ResultRecord(false, getKindName()
					+ StringTable.decode(""));

		else if (scheme.getParams().getVersion() != 13L
				|| scheme.getParams().getMagic() != 0x3dfc46f1L)
			return new ResultRecord(false, getKindName()
					+ StringPool.decode(""));

		else if (!this.rValue.equals(scheme.getR())
				|| !this.sValue.equals(scheme.getS()))
			return new ResultRecord(false, getKindName()
					+ StringTable.decode(""));

		else {
			KeyPairGen keyPairGen = new KeyPairGen();
			keyPairGen.init(new KeyGenParams(verifyKey, scheme));
			NodePair2 keyPair = keyPairGen.generate();

			if (!verifyKey.isExhausted())
				return new ResultRecord(false, getKindName()
						+ StringPool.decode(""));

			CipherParams privKeyParams = new CipherParams(
					keyPair.getSecond(), publicKeyBlock);

			DsaSigner signer = new DsaSigner();
			signer.init(true, privKeyParams);

			// Index 0 holds r and index 1 holds s, as the comparisons below read them.
			BigInteger[] bigIntegers = signer.sign(curve.nestingDepth);

			if (!publicKeyBlock.isExhausted())
				return new ResultRecord(false, getKindName()
						+ StringTable.decode(""));

			else if (!rValue.equals(bigIntegers[0]))
				return new ResultRecord(false,
						getKindName()
								+ StringPool.decode("")
								+ System.getProperty(StringTable.decode(""))
								+ StringPool.decode("")
								+ rValue.toString(16)
								+ System.getProperty(StringTable.decode(""))
								+ StringPool.decode("")
								+ bigIntegers[0].toString(16));

			else if (!sValue.equals(bigIntegers[1]))
				return new ResultRecord(false,
						getKindName()
								+ StringTable.decode("")
								+ System
										.getProperty(StringPool.decode(""))
								+ StringTable.decode("")
								+ sValue.toString(16)
								+ System
										.getProperty(StringPool.decode(""))
								+ StringTable.decode("")
								+ bigIntegers[1].toString(16));

			// The same signer is initialised again, now for verification with the first element of
			// the pair, after signing used the second.
			signer.init(false, keyPair.getFirst());

			return signer.verify(curve.nestingDepth, bigIntegers[0],
					bigIntegers[1]) ? new ResultRecord(
					true, getKindName() + StringPool.decode(""))
					: new ResultRecord(false, getKindName()
							+ StringTable.decode(""));
		}
	}

}
