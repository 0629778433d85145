/*
 * Models an elliptic-curve private key as a private scalar, an optional ECParameterSpec, an
 * optional public-key bit string, a point-compression flag and a store of bag attributes.
 * Constructors fill these fields from other key objects, key specs or a PrivateKeyInfo2. parseAsn1
 * and getEncoded convert between the fields and a PrivateKeyInfo2 encoding, and the serialization
 * hooks reuse that encoding. A null params stands for parameters encoded as a null marker. When
 * params is null, equals and hashCode use the defaults from CryptoProvider.configLock.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.EllipticCurve;
import java.util.Enumeration;

public class EcPrivateKey3 implements ECPrivateKey, EcPrivateValueKey, AttributeStore2,
		DomainKey {
	/**
	 * The scalar is returned by both getS and getPrivateValue, and it is the only key material
	 * equals compares.
	 */
	private BigInteger privateValue;
	/**
	 * Defaults to empty. getEncoded writes Gost3410Oids.PRIMARY_OID when it is empty and
	 * LookupTree.SECONDARY_OID otherwise.
	 */
	private String algorithm = "";
	private ECParameterSpec params;
	/**
	 * When non-null, getEncoded embeds this bit string in the private-key structure. Only the copy
	 * constructor, the constructors that take an EcPublicKeyImpl, and a structured key in
	 * parseAsn1 set it.
	 */
	private BitString publicKey;
	private boolean withCompression;
	private AttributeStoreImpl attributes;

	public EcPrivateKey3() {
		this.attributes = new AttributeStoreImpl();
	}

	public EcPrivateKey3(PrivateKeyInfo2 privateKeyInfo) throws IOException {
		this.attributes = new AttributeStoreImpl();
		parseAsn1(privateKeyInfo);
	}

	/**
	 * Takes the scalar from providerEvpPkey and builds the curve from its curve and seed. Without
	 * parameters, params stays null.
	 */
	public EcPrivateKey3(String algorithm, BigIntValue providerEvpPkey) {
		this.attributes = new AttributeStoreImpl();
		this.algorithm = algorithm;
		this.privateValue = providerEvpPkey.getNumber();
		if (providerEvpPkey.getParams() != null) {
			EllipticCurve curve = EcCurves.createCurve(
					providerEvpPkey.getParams().getCurve(), providerEvpPkey
							.getParams().getSeed());
			this.params = EcCurves.createSpec(curve, providerEvpPkey.getParams());
		} else {
			this.params = null;
		}
	}

	public EcPrivateKey3(String algorithm, EcPrivateKey3 privateKey) {
		this.attributes = new AttributeStoreImpl();
		this.algorithm = algorithm;
		this.privateValue = privateKey.privateValue;
		this.params = privateKey.params;
		this.withCompression = privateKey.withCompression;
		this.attributes = privateKey.attributes;
		this.publicKey = privateKey.publicKey;
	}

	/**
	 * Only the scalar is taken. There are no parameters and no public key.
	 */
	public EcPrivateKey3(String algorithm, DsaPrivateKey2 dsaPrivateKey) {
		this.attributes = new AttributeStoreImpl();
		this.algorithm = algorithm;
		this.privateValue = dsaPrivateKey.getPrivateValue();
		this.params = null;
	}

	/**
	 * Without domainParams, the spec is rebuilt from the private key's own domain parameters. The
	 * curve comes from curve plus seed, the generator from the base point's affine x and y, and
	 * the cofactor is narrowed to int. The public key bits come from ecPublicKey either way.
	 */
	public EcPrivateKey3(String algorithm, DsaPrivateKey2 dsaPrivateKey,
			EcPublicKeyImpl ecPublicKey, DomainParameterSpec domainParams) {
		this.attributes = new AttributeStoreImpl();
		CurveParams domainParameters;
		domainParameters = dsaPrivateKey.getDomainParameters();
		this.algorithm = algorithm;
		this.privateValue = dsaPrivateKey.getPrivateValue();
		if (domainParams == null) {
			EllipticCurve curve = EcCurves.createCurve(domainParameters
					.getCurve(), domainParameters.getSeed());
			this.params = new ECParameterSpec(curve, new ECPoint(domainParameters
					.getBasePoint().getX().toBigInteger(), domainParameters
					.getBasePoint().getY().toBigInteger()), domainParameters
					.getOrder(), domainParameters.getCofactor().intValue());
		} else {
			EllipticCurve curve = EcCurves.createCurve(domainParams.getCurve(),
					domainParams.getSeed());
			this.params = new ECParameterSpec(curve, new ECPoint(domainParams
					.getBasePoint().getX().toBigInteger(), domainParams
					.getBasePoint().getY().toBigInteger()), domainParams.getOrder(),
					domainParams.getCofactor().intValue());
		}
		this.publicKey = decodePublicKey(ecPublicKey);
	}

	/**
	 * Same as the previous constructor, but a supplied ECParameterSpec is used as it is instead of
	 * being rebuilt.
	 */
	public EcPrivateKey3(String algorithm, DsaPrivateKey2 dsaPrivateKey,
						 EcPublicKeyImpl ecPublicKey, ECParameterSpec params) {
		this.attributes = new AttributeStoreImpl();
		CurveParams domainParameters;
		domainParameters = dsaPrivateKey.getDomainParameters();
		this.algorithm = algorithm;
		this.privateValue = dsaPrivateKey.getPrivateValue();
		if (params == null) {
			EllipticCurve curve = EcCurves.createCurve(domainParameters
					.getCurve(), domainParameters.getSeed());
			this.params = new ECParameterSpec(curve, new ECPoint(domainParameters
					.getBasePoint().getX().toBigInteger(), domainParameters
					.getBasePoint().getY().toBigInteger()), domainParameters
					.getOrder(), domainParameters.getCofactor().intValue());
		} else {
			this.params = params;
		}
		this.publicKey = decodePublicKey(ecPublicKey);
	}

	public EcPrivateKey3(String algorithm, ECPrivateKeySpec privateKeySpec) {
		this.attributes = new AttributeStoreImpl();
		this.algorithm = algorithm;
		this.privateValue = privateKeySpec.getS();
		this.params = privateKeySpec.getParams();
	}

	public EcPrivateKey3(ECPrivateKey privateKey) {
		this.attributes = new AttributeStoreImpl();
		this.privateValue = privateKey.getS();
		this.algorithm = privateKey.getAlgorithm();
		this.params = privateKey.getParams();
	}

	/**
	 * The algorithm parameters come in three forms: a curve OID, a null marker, or explicit domain
	 * parameters. The private key is either a bare integer or a structure that may also carry the
	 * public key.
	 */
	private void parseAsn1(PrivateKeyInfo2 info) throws IOException {
		NodeHolder holder = new NodeHolder((AsnObject) info.getAlgorithmId().getValue());

		if (holder.isObjectIdentifier()) {
			ObjectIdentifier2 oid = ObjectIdentifier2
					.getInstance(holder.getNode());

			// KeyConverter is tried first and NamedCurveTable is the fallback. Both branches wrap
			// the result in MessageStrings with the curve name, which lets getEncoded write an OID
			// back instead of explicit parameters.
			CurveDomain curveDomain = KeyConverter.findAlgorithmSpec(oid);
			if (curveDomain == null) {
				CurveParams domainParams = NamedCurveTable.findCurveParams(oid);
				EllipticCurve curve = EcCurves.createCurve(domainParams
						.getCurve(), domainParams.getSeed());
				this.params = new MessageStrings(NamedCurveTable
						.findCurveName(oid), curve, new ECPoint(domainParams
						.getBasePoint().getX().toBigInteger(), domainParams
						.getBasePoint().getY().toBigInteger()),
						domainParams.getOrder(),
						domainParams.getCofactor());
			} else {
				EllipticCurve curve = EcCurves.createCurve(curveDomain
						.getCurve(), curveDomain.getSeed());
				this.params = new MessageStrings(KeyConverter
						.getAlgorithmName(oid), curve,
						new ECPoint(curveDomain.getBasePoint().getX()
								.toBigInteger(), curveDomain.getBasePoint()
								.getY().toBigInteger()), curveDomain
								.getOrder(), curveDomain.getCofactor());
			}
		} else if (holder.isMarkerObject()) {
			// A null marker leaves params null. getDomainParameters then returns null, and equals
			// and hashCode fall back to the defaults.
			this.params = null;
		} else {
			// Explicit parameters become a plain ECParameterSpec with no name, so getEncoded
			// re-encodes them as a CurveDomain.
			CurveDomain domainParams = CurveDomain.getInstance(holder.getNode());
			EllipticCurve curve = EcCurves.createCurve(domainParams
					.getCurve(), domainParams.getSeed());
			this.params = new ECParameterSpec(curve, new ECPoint(domainParams
					.getBasePoint().getX().toBigInteger(), domainParams
					.getBasePoint().getY().toBigInteger()), domainParams
					.getOrder(), domainParams.getCofactor().intValue());
		}

		Asn1Encodable privateKey = info.getPrivateKeyValue();

		// A bare integer yields only the scalar, and publicKey keeps its previous value.
		if (privateKey instanceof IntegerValue) {
			IntegerValue derValueNode = IntegerValue
					.getInstance(privateKey);
			this.privateValue = derValueNode.getValue();
		} else {
			ECPrivateKeyStructure priStructure = new ECPrivateKeyStructure(
					(SequenceReader) privateKey);

			this.privateValue = priStructure.getPrivateKey();
			this.publicKey = priStructure.getPublicKey();
		}
	}

	/**
	 * The read order must match writeObjectData exactly: encoded key bytes, algorithm string,
	 * compression flag, then attributes. The attribute store is replaced before reading so no
	 * earlier entries survive.
	 */
	private void readObjectData(ObjectInputStream input) throws IOException,
			ClassNotFoundException {
		byte[] enc = (byte[]) (byte[]) input.readObject();

		parseAsn1(PrivateKeyInfo2.getInstance(AsnObject
				.fromByteArray(enc)));
		algorithm = (String) input.readObject();
		withCompression = input.readBoolean();
		attributes = new AttributeStoreImpl();
		attributes.readObject(input);
	}

	private void writeObjectData(ObjectOutputStream output) throws IOException {
		output.writeObject(this.getEncoded());
		output.writeObject(algorithm);
		output.writeBoolean(withCompression);
		attributes.writeObject(output);
	}

	/**
	 * Reads the public key's encoding as an AlgorithmPair2 and returns its parameters bit string.
	 * On an IOException it returns null.
	 */
	private BitString decodePublicKey(EcPublicKeyImpl ecPublicKey) {
		BitString bits = null;
		try {
			AlgorithmPair2 info = AlgorithmPair2
					.getInstance(AsnObject.fromByteArray(ecPublicKey
							.getEncoded()));
			bits = info.getParameters();
		} catch (IOException e) {
			// the public key stays unset when it cannot be parsed
		}
		return bits;
	}

	@Override
	public void setBagAttribute(ObjectIdentifier2 oid, Asn1Encodable attribute) {
		this.attributes.setBagAttribute(oid, attribute);
	}

	@Override
	public Asn1Encodable getBagAttribute(ObjectIdentifier2 oid) {
		return this.attributes.getBagAttribute(oid);
	}

	@Override
	public void setPointFormat(String pointFormat) {
		// Compression turns off only when pointFormat equals the unscrambled string, ignoring
		// case. Any other value, including null, turns it on.
		this.withCompression = !StringUnscrambler.unscramble("")
				.equalsIgnoreCase(pointFormat);
	}

	@Override
	public Enumeration getBagAttributeKeys() {
		return this.attributes.getBagAttributeKeys();
	}

	/**
	 * equals and hashCode use this method so that two keys with null params compare through the
	 * same defaults instead of failing on null.
	 */
	public DomainParameterSpec getDomainParametersOrDefault() {
		return params != null ? EcCurves
				.toDomainParams(params, withCompression)
				: CryptoProvider.configLock
						.getDefaultParams();
	}

	@Override
	public BigInteger getPrivateValue() {
		return privateValue;
	}

	@Override
	public DomainParameterSpec getDomainParameters() {
		return this.params == null ? null : EcCurves
				.toDomainParams(params, withCompression);
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof EcPrivateKey3) {
			EcPrivateKey3 other = (EcPrivateKey3) o;

			// Two keys are equal when their scalars and effective domain parameters match.
			// Algorithm, public key, compression flag and attributes are ignored, and hashCode
			// XORs the same two parts to stay consistent.
			return getPrivateValue().equals(other.getPrivateValue())
					&& getDomainParametersOrDefault().equals(
							other.getDomainParametersOrDefault());
		}

		return false;
	}

	@Override
	public String getAlgorithm() {
		return algorithm;
	}

	@Override
	public byte[] getEncoded() {
		NodeHolder holder;
		// A named spec is written as an OID. If KeyConverter has no OID for the name, an
		// ObjectIdentifier2 is built directly from the name string.
		if (params instanceof MessageStrings) {
			ObjectIdentifier2 oid = KeyConverter
					.findAlgorithm(((MessageStrings) params).getName());
			if (oid == null) {
				String curveName = ((MessageStrings) params).getName();

				oid = new ObjectIdentifier2(curveName);
			}
			holder = new NodeHolder(oid);
		} else if (params == null) {
			holder = new NodeHolder(Asn1Null.INSTANCE);
		} else {
			// Explicit parameters are rebuilt as a CurveDomain. The generator is encoded according
			// to withCompression, and the int cofactor is widened to BigInteger.
			ECCurve curve = EcCurves
					.toDomainCurve(params.getCurve());
			CurveDomain ecP = new CurveDomain(curve, EcCurves
					.encodePoint(curve, params.getGenerator(), withCompression), params
					.getOrder(), BigInteger.valueOf(params.getCofactor()), params
					.getCurve().getSeed());

			holder = new NodeHolder(ecP);
		}

		ECPrivateKeyStructure priStructure;

		// The public key is embedded only when known, so keys built from a spec or another
		// ECPrivateKey encode without it.
		if (publicKey != null) {
			priStructure = new ECPrivateKeyStructure(this.getS(),
					publicKey, holder);
		} else {
			priStructure = new ECPrivateKeyStructure(this.getS(),
					holder);
		}

		try {
			PrivateKeyInfo2 info;
			if (algorithm.equals("")) {
				info = new PrivateKeyInfo2(new AlgorithmIdentifier2(
						Gost3410Oids.PRIMARY_OID, holder
								.toASN1Primitive()), priStructure
						.toASN1Primitive());
			} else {
				info = new PrivateKeyInfo2(new AlgorithmIdentifier2(
						LookupTree.SECONDARY_OID, holder
								.toASN1Primitive()), priStructure
						.toASN1Primitive());
			}
			// An IOException while encoding makes this method return null. writeObjectData would
			// then serialize null as the key bytes.
			return info.encode("");
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	public String getFormat() {
		return ErrorMessagesB.decodeString("");
	}

	@Override
	public ECParameterSpec getParams() {
		return params;
	}

	@Override
	public BigInteger getS() {
		return privateValue;
	}

	@Override
	public int hashCode() {
		return getPrivateValue().hashCode()
				^ getDomainParametersOrDefault().hashCode();
	}
	
	@Override
	public String toString() {
	    // Builds a header line and a label followed by the scalar in hexadecimal, for example 255
	    // as "ff". Each line ends with the separator read from the system property whose name
	    // ErrorMessagesB supplies.
	    StringBuffer    ks = new StringBuffer();
	    String          nl = System.getProperty(ErrorMessagesB.decodeString(""));

	    ks.append(StringUnscrambler.unscramble("")).append(nl);
	    ks.append(ErrorMessagesB.decodeString("")).append(privateValue.toString(16)).append(nl);

	    return ks.toString();
	}
}
