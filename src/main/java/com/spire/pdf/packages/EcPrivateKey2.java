/*
 * Holds the parts of a private key (curve, field spec, seed, two points, order, extra keys) in
 * fields set only by constructors, and exposes them through getters and the PrivateKey contract.
 * Two constructors read ten values by position from a CryptoBlock or a KeyDerivationSpec and
 * delegate to the field-by-field constructor. getEncoded packs every part into a PrivateKeyInfo2,
 * while equals and hashCode use the same eight fields.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.PrivateKey;

public class EcPrivateKey2 implements CipherParameters2, PrivateKey {
	private static final long serialId = 1L;
	private String name;
	private int version;
	private int keySize;
	private CurveSpec curve;
	private FieldElement2 fieldSpec;
	private ByteBuffer4 seed;
	private Permutation pointA;
	private Permutation pointB;
	private ByteBuffer4 order;
	private FieldElement2[] extraKeys;
	private GaloisFieldParameters extraInfo;

	/**
	 * Creates the key from a {@link CryptoBlock}.
	 * 
	 * @param block source of the key values
	 */
	public EcPrivateKey2(CryptoBlock block) {
		// Values map by position: flags become the version, weight the key size, header the curve,
		// table the field spec, identity the seed, the two ciphers the points, summary the order
		// and sub-tables the extra keys.
		this(block.getName(), block.getFlags(), block.getWeight(), block.getHeader(),
				block.getTable(), block.getIdentity(), block.getCipherA(),
				block.getCipherB(), block.getSummary(), block.getSubTables());
		// Set after delegation because the ten-argument constructor has no slot for it; keys built
		// any other way return null from getExtraInfo.
		this.extraInfo = block.getOptions();
	}

	/**
	 * Creates the key from a {@link KeyDerivationSpec}.
	 * 
	 * @param securitySpec source of the key values
	 */
	public EcPrivateKey2(KeyDerivationSpec securitySpec) {
		// Same positional mapping as the CryptoBlock constructor (revision becomes the version,
		// version the key size, root key the curve, and so on); extraInfo stays null.
		this(securitySpec.getName(), securitySpec.getRevision(),
				securitySpec.getVersion(), securitySpec.getRootKey(),
				securitySpec.getKeyBlock(), securitySpec.getUserEntry(),
				securitySpec.getOwnerRecord(), securitySpec.getUserRecord(),
				securitySpec.getPermsEntry(), securitySpec.getRecipients());
	}

	/**
	 * Creates the key from its parts.
	 * 
	 * @param name      algorithm name
	 * @param version   version
	 * @param keySize   key size
	 * @param curve     curve
	 * @param fieldSpec field spec
	 * @param seed      seed
	 * @param pointA    point A
	 * @param pointB    point B
	 * @param order     order
	 * @param extra     extra keys
	 */
	public EcPrivateKey2(String name, int version, int keySize,
                         CurveSpec curve, FieldElement2 fieldSpec,
                         ByteBuffer4 seed, Permutation pointA, Permutation pointB,
                         ByteBuffer4 order, FieldElement2[] extra) {
		this.name = name;
		this.version = version;
		this.keySize = keySize;
		this.curve = curve;
		this.fieldSpec = fieldSpec;
		this.seed = seed;
		this.pointA = pointA;
		this.pointB = pointB;
		this.order = order;
		this.extraKeys = extra;
	}

	public String getName() {
		return this.name;
	}

	public int getKeySize() {
		return this.keySize;
	}

	public CurveSpec getCurve() {
		return this.curve;
	}

	public Permutation getPointB() {
		return this.pointB;
	}

	public ObjectIdentifier2 getAlgorithmId() {
		return new ObjectIdentifier2("");
	}

	public int getVersion() {
		return this.version;
	}

	public FieldElement2[] getExtraKeys() {
		return this.extraKeys;
	}

	public AsnObject getParameters() {
		return null;
	}

	public ByteBuffer4 getOrder() {
		return this.order;
	}

	public Permutation getPointA() {
		return this.pointA;
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj instanceof EcPrivateKey2) {
			EcPrivateKey2 other = (EcPrivateKey2) obj;

			// name, extraKeys and extraInfo take no part in equality, so keys differing only there
			// compare equal.
			if (this.version == other.version
					&& this.keySize == other.keySize
					&& this.curve.equals(other.curve)
					&& this.fieldSpec.equals(other.fieldSpec)
					&& this.seed.equals(other.seed)
					&& this.pointA.equals(other.pointA)
					&& this.pointB.equals(other.pointB)
					&& this.order.equals(other.order)) {
				result = true;
			}
		}

		return result;
	}

	@Override
	public String getAlgorithm() {
		return PdfStreamReader.eQ("");
	}

	@Override
	public byte[] getEncoded() {
		byte[] encoded = null;
		// name becomes an ObjectIdentifier2 here, and all ten parts are encoded, including the
		// extra keys that equals ignores.
		EncryptionParams2 encryptKey = new EncryptionParams2(
				new ObjectIdentifier2(name), version, keySize, curve, fieldSpec,
				seed, pointA, pointB, order, extraKeys);

		try {
			AlgorithmIdentifier2 algID = new AlgorithmIdentifier2(
					getAlgorithmId(), NullParameters.INSTANCE);
			PrivateKeyInfo2 privInfo = new PrivateKeyInfo2(algID, encryptKey);
			// If this encoding throws IOException the trace is printed and the method returns
			// null, so callers must handle a null result.
			encoded = privInfo.getEncoded();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return encoded;
	}

	@Override
	public String getFormat() {
		return null;
	}

	public FieldElement2 getFieldSpec() {
		return this.fieldSpec;
	}

	@Override
	public int hashCode() {
		// Sums exactly the fields equals compares, so equal keys share a hash; int overflow simply
		// wraps.
		return keySize + version + curve.hashCode() + fieldSpec.hashCode() + seed.hashCode()
				+ pointA.hashCode() + pointB.hashCode() + order.hashCode();
	}

	public ByteBuffer4 getSeed() {
		return this.seed;
	}

	@Override
	public String toString() {
		// Builds six label-value lines; curve, order, name and extra keys are not printed.
		String result = StringLookupD.eQ("") + version + "\n";
		result = result + PdfStreamReader.eQ("") + keySize + "\n";
		result = result + StringLookupD.eQ("") + fieldSpec
				+ "\n";
		result = result + PdfStreamReader.eQ("") + seed + "\n";
		result = result + StringLookupD.eQ("") + pointA
				+ "\n";
		result = result + PdfStreamReader.eQ("") + pointB;
		return result;
	}

	public GaloisFieldParameters getExtraInfo() {
		return extraInfo;
	}
}
