package com.spire.pdf.packages;

/**
 * Object identifiers derived from a few root identifiers.
 */
public interface LookupTree {
	/** ecdsa-with-SHA2 (X9.62): its parameters are a sequence that starts with the digest's identifier. */
	static ObjectIdentifier2 SequenceParamsAlgorithm = new ObjectIdentifier2("");

	static ObjectIdentifier2 rootNode = new ObjectIdentifier2(
			EpcArrayHolder.decodeString(""));

	static ObjectIdentifier2 childA = rootNode.append("");

	static ObjectIdentifier2 childAA = childA.append("");

	static ObjectIdentifier2 childB = childA.append("");

	static ObjectIdentifier2 childBA = childB
			.append(SignerOptions.decodeString(""));

	static ObjectIdentifier2 childBB = childB
			.append(EpcArrayHolder.decodeString(""));

	static ObjectIdentifier2 childBC = childB
			.append(SignerOptions.decodeString(""));

	static ObjectIdentifier2 childC = rootNode.append("");

	static ObjectIdentifier2 childCA = childC.append("");

	static ObjectIdentifier2 childD = rootNode.append("");

	static ObjectIdentifier2 childDA = childD.append("");

	static ObjectIdentifier2 childCB = childC.append(EpcArrayHolder
			.decodeString(""));

	static ObjectIdentifier2 childEA = childCB.append("");

	static ObjectIdentifier2 childEB = childCB.append("");

	static ObjectIdentifier2 childEC = childCB.append(SignerOptions
			.decodeString(""));

	static ObjectIdentifier2 childED = childCB.append("");

	static ObjectIdentifier2 childFE = rootNode.append(EpcArrayHolder
			.decodeString(""));

	static ObjectIdentifier2 childFA = childFE.append("");

	static ObjectIdentifier2 childFAA = childFA.append("");

	static ObjectIdentifier2 childFAB = childFA.append("");

	static ObjectIdentifier2 childFAC = childFA.append(SignerOptions
			.decodeString(""));

	static ObjectIdentifier2 childFAD = childFA.append("");

	static ObjectIdentifier2 childFAE = childFA.append(EpcArrayHolder
			.decodeString(""));

	static ObjectIdentifier2 childFAF = childFA.append(SignerOptions
			.decodeString(""));

	static ObjectIdentifier2 childFAG = childFA.append(EpcArrayHolder
			.decodeString(""));

	static ObjectIdentifier2 childFAH = childFA.append(SignerOptions
			.decodeString(""));

	static ObjectIdentifier2 childFBA = childFA.append(EpcArrayHolder
			.decodeString(""));

	static ObjectIdentifier2 childFBB = childFA.append(SignerOptions
			.decodeString(""));

	static ObjectIdentifier2 childFBC = childFA.append(EpcArrayHolder
			.decodeString(""));

	static ObjectIdentifier2 childFBD = childFA.append(SignerOptions
			.decodeString(""));

	static ObjectIdentifier2 childFBE = childFA.append(EpcArrayHolder
			.decodeString(""));

	static ObjectIdentifier2 childFBF = childFA.append(SignerOptions
			.decodeString(""));

	static ObjectIdentifier2 childFBG = childFA.append(EpcArrayHolder
			.decodeString(""));

	static ObjectIdentifier2 childFBH = childFA.append(SignerOptions
			.decodeString(""));

	static ObjectIdentifier2 childFBI = childFA.append(EpcArrayHolder
			.decodeString(""));

	static ObjectIdentifier2 childFBJ = childFA.append(SignerOptions
			.decodeString(""));

	static ObjectIdentifier2 childFCB = childFA.append(EpcArrayHolder
			.decodeString(""));

	static ObjectIdentifier2 childFCC = childFA.append(SignerOptions
			.decodeString(""));

	static ObjectIdentifier2 childG = childFE.append("");

	static ObjectIdentifier2 childGA = childG.append("");

	static ObjectIdentifier2 childGB = childG.append("");

	static ObjectIdentifier2 childGC = childG
			.append(EpcArrayHolder.decodeString(""));

	static ObjectIdentifier2 childGD = childG.append("");

	static ObjectIdentifier2 childGE = childG.append(SignerOptions
			.decodeString(""));

	static ObjectIdentifier2 childGF = childG.append(EpcArrayHolder
			.decodeString(""));

	static ObjectIdentifier2 childGG = childG.append(SignerOptions
			.decodeString(""));

	static ObjectIdentifier2 childH = new ObjectIdentifier2("");

	static ObjectIdentifier2 childI = new ObjectIdentifier2(EpcArrayHolder
			.decodeString(""));

	static ObjectIdentifier2 childJ = new ObjectIdentifier2(
			SignerOptions.decodeString(""));

	static ObjectIdentifier2 childJA = childJ.append("");

	static ObjectIdentifier2 childJB = childJ
			.append(EpcArrayHolder.decodeString(""));

	static ObjectIdentifier2 childJC = childJ.append(SignerOptions
			.decodeString(""));

	static ObjectIdentifier2 childK = new ObjectIdentifier2(
			EpcArrayHolder.decodeString(""));

	static ObjectIdentifier2 childKA = childK.append(SignerOptions
			.decodeString(""));

	static ObjectIdentifier2 childKB = childK.append(EpcArrayHolder
			.decodeString(""));

	static ObjectIdentifier2 childKBA = childKB.append("");

	static ObjectIdentifier2 childKBB = childKB.append("");

	static ObjectIdentifier2 childKBC = childKB.append(SignerOptions
			.decodeString(""));

	static ObjectIdentifier2 childKBD = childKB.append("");

	static ObjectIdentifier2 childKBE = childKB.append(EpcArrayHolder
			.decodeString(""));

	static ObjectIdentifier2 childKBF = childKB.append(SignerOptions
			.decodeString(""));

	static ObjectIdentifier2 childKBG = childKB.append(EpcArrayHolder
			.decodeString(""));

	static ObjectIdentifier2 childKBH = childKB.append(SignerOptions
			.decodeString(""));

	// Identifiers that the signature and key code names as the standards give them.
	static ObjectIdentifier2 ecPublicKeyOid = new ObjectIdentifier2("");

	static ObjectIdentifier2 ecOid = ecPublicKeyOid;

	static ObjectIdentifier2 ecPublicKeyId = ecPublicKeyOid;

	static ObjectIdentifier2 keyAlgorithm = ecPublicKeyOid;

	static ObjectIdentifier2 ALGORITHM_OID = ecPublicKeyOid;

	// The first identifier the EC provider setup (AlgorithmRegistry5) maps its EC key factory to,
	// before the cofactor ECDH and ECMQV schemes (childJA, childJC): id-ecPublicKey.
	static ObjectIdentifier2 childRoot = ecPublicKeyOid;

	static ObjectIdentifier2 ECDSA_WITH_SHA1 = new ObjectIdentifier2("");

	static ObjectIdentifier2 ECDSA_WITH_SHA224 = new ObjectIdentifier2("");

	static ObjectIdentifier2 ECDSA_WITH_SHA256 = new ObjectIdentifier2("");

	static ObjectIdentifier2 ECDSA_WITH_SHA384 = new ObjectIdentifier2("");

	static ObjectIdentifier2 ECDSA_WITH_SHA512 = new ObjectIdentifier2("");

	static ObjectIdentifier2 DSA_WITH_SHA1 = new ObjectIdentifier2("");

	static ObjectIdentifier2 DH_PUBLIC_NUMBER = new ObjectIdentifier2("");

	static ObjectIdentifier2 MGF1 = new ObjectIdentifier2("");

	// The key agreement algorithms the CMS enveloped data generator (PageContentContext) names
	// last in its list: single-pass standard ECDH and ECMQV with the SHA-1 KDF (ANSI X9.63).
	static ObjectIdentifier2 TEXT = new ObjectIdentifier2("");

	static ObjectIdentifier2 FONT_SIZE = new ObjectIdentifier2("");

	/** id-ecPublicKey (ANSI X9.62): the algorithm of an elliptic-curve public key. */
	static ObjectIdentifier2 childEc = new ObjectIdentifier2("");

	// The algorithm of an elliptic-curve private key, as a key encodes itself and as an armored
	// (PEM) writer tells an EC key from the others.
	static ObjectIdentifier2 SECONDARY_OID = ecPublicKeyOid;

	static ObjectIdentifier2 extraKeyAlgorithm = ecPublicKeyOid;

	// The signature algorithms a CMS signer names for a DSA key with SHA-1 and for an EC key with
	// each SHA digest (SignatureContext2): they take no parameters.
	static ObjectIdentifier2 SIGNED_KEY = DSA_WITH_SHA1;

	static ObjectIdentifier2 HASH_KEY = ECDSA_WITH_SHA1;

	static ObjectIdentifier2 RSA_KEY = ECDSA_WITH_SHA224;

	static ObjectIdentifier2 SCHEME_KEY = ECDSA_WITH_SHA256;

	static ObjectIdentifier2 MD_KEY = ECDSA_WITH_SHA384;

	static ObjectIdentifier2 DSA_KEY = ECDSA_WITH_SHA512;

	// The same algorithms as the CMS signed data generator (PdfStreamBuilder) names them: DSA and
	// ECDSA with SHA-1, and ECDSA with each longer SHA digest.
	static ObjectIdentifier2 KEY_THIRTEEN = DSA_WITH_SHA1;

	static ObjectIdentifier2 KEY_FOURTEEN = ECDSA_WITH_SHA1;

	static ObjectIdentifier2 TYPE_KEY_TWO = ECDSA_WITH_SHA224;

	static ObjectIdentifier2 TYPE_KEY_THREE = ECDSA_WITH_SHA256;

	static ObjectIdentifier2 TYPE_KEY_FOUR = ECDSA_WITH_SHA384;

	static ObjectIdentifier2 TYPE_KEY_FIVE = ECDSA_WITH_SHA512;
}
