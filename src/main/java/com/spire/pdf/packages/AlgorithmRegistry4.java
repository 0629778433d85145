/*
 * Resolves a signature algorithm name to an AlgorithmIdentifier2 using static tables filled once
 * in the class initializer. getAlgorithm delegates to lookupAlgorithm, which normalizes the name
 * with ByteStrings.toAsciiUpper, maps it to an OID through aliasToAlgorithm, and then picks
 * parameters: none for OIDs in plainAlgorithms, prebuilt PSS parameters when the normalized name
 * is a key of algorithmParams, and an ASN.1 NULL otherwise. The tables are static and shared by
 * every instance; the shown code writes them only during class initialization.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AlgorithmRegistry4 implements AlgorithmFinder {

	/**
	 * Normalized alias to signature OID; several aliases can point at one OID, and if two decoded
	 * names were equal the later put would replace the earlier mapping.
	 */
	private static Map aliasToAlgorithm = new HashMap();
	/**
	 * OIDs whose identifiers carry no parameters at all; lookupAlgorithm tests this set before
	 * algorithmParams, so membership here wins.
	 */
	private static Set plainAlgorithms = new HashSet();
	/**
	 * Keyed by the alias name, not the OID, so the several aliases that share the RSASSA_PSS OID
	 * can carry different digest and salt settings.
	 */
	private static Map algorithmParams = new HashMap();
	private static Set parameterizedSet = new HashSet();
	/**
	 * Maps each signature OID to the OID of its digest, e.g. SHA256_WITH_RSA to SHA256, and both
	 * GOST3411 signature OIDs to GOST3411.
	 */
	private static Map algorithmReplacement = new HashMap();
	private static final ObjectIdentifier2 ENCRYPTION_RSA = PdfNameTable2.RSA_ENCRYPTION;
	private static final ObjectIdentifier2 ENCRYPTION_DSA = LookupTree.DSA_WITH_SHA1;
	private static final ObjectIdentifier2 ENCRYPTION_ECDSA = LookupTree.ECDSA_WITH_SHA1;
	private static final ObjectIdentifier2 ENCRYPTION_RSA_PSS = PdfNameTable2.RSASSA_PSS;
	private static final ObjectIdentifier2 ENCRYPTION_GOST3410 = Gost3410Oids.GOST3410;
	private static final ObjectIdentifier2 ENCRYPTION_ECGOST3410 = Gost3410Oids.ECGOST3410;

	static {
		// A key is only reachable if it already equals its own toAsciiUpper form, because stored
		// keys are not normalized while lookups are.
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), PdfNameTable2.MD2_WITH_RSA);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), PdfNameTable2.MD2_WITH_RSA);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), PdfNameTable2.MD5_WITH_RSA);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), PdfNameTable2.MD5_WITH_RSA);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), PdfNameTable2.SHA1_WITH_RSA);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), PdfNameTable2.SHA1_WITH_RSA);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), PdfNameTable2.SHA224_WITH_RSA);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), PdfNameTable2.SHA224_WITH_RSA);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), PdfNameTable2.SHA256_WITH_RSA);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), PdfNameTable2.SHA256_WITH_RSA);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), PdfNameTable2.SHA384_WITH_RSA);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), PdfNameTable2.SHA384_WITH_RSA);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), PdfNameTable2.SHA512_WITH_RSA);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), PdfNameTable2.SHA512_WITH_RSA);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), PdfNameTable2.RSASSA_PSS);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), PdfNameTable2.RSASSA_PSS);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), PdfNameTable2.RSASSA_PSS);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), PdfNameTable2.RSASSA_PSS);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), PdfNameTable2.RSASSA_PSS);
		// From here the mapped OIDs also come from PdfNameTable, LookupTree, AlgorithmOids,
		// Gost3410Oids, RipemdOids and EcdsaOids; order within the block matters only if decoded
		// keys repeat.
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), PdfNameTable.RSA_WITH_RIPEMD160);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), PdfNameTable.RSA_WITH_RIPEMD160);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), PdfNameTable.RSA_WITH_RIPEMD128);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), PdfNameTable.RSA_WITH_RIPEMD128);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), PdfNameTable.RSA_WITH_RIPEMD256);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), PdfNameTable.RSA_WITH_RIPEMD256);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), LookupTree.DSA_WITH_SHA1);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), LookupTree.DSA_WITH_SHA1);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), AlgorithmOids.DSA_WITH_SHA224);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), AlgorithmOids.DSA_WITH_SHA256);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), AlgorithmOids.DSA_WITH_SHA384);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), AlgorithmOids.DSA_WITH_SHA512);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), LookupTree.ECDSA_WITH_SHA1);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), LookupTree.ECDSA_WITH_SHA1);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), LookupTree.ECDSA_WITH_SHA224);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), LookupTree.ECDSA_WITH_SHA256);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), LookupTree.ECDSA_WITH_SHA384);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), LookupTree.ECDSA_WITH_SHA512);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), Gost3410Oids.GOST3411_WITH_GOST3410);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), Gost3410Oids.GOST3411_WITH_GOST3410);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), Gost3410Oids.GOST3411_WITH_ECGOST3410);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), Gost3410Oids.GOST3411_WITH_ECGOST3410);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), Gost3410Oids.GOST3411_WITH_ECGOST3410);
		// The PLAIN_ and CVC_ ECDSA constants are not among those added to plainAlgorithms, so
		// unless their alias is in algorithmParams they get Asn1Null parameters.
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), RipemdOids.PLAIN_ECDSA_SHA1);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), RipemdOids.PLAIN_ECDSA_SHA224);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), RipemdOids.PLAIN_ECDSA_SHA256);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), RipemdOids.PLAIN_ECDSA_SHA384);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), RipemdOids.PLAIN_ECDSA_SHA512);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), RipemdOids.PLAIN_ECDSA_RIPEMD160);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), EcdsaOids.CVC_ECDSA_SHA1);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), EcdsaOids.CVC_ECDSA_SHA224);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), EcdsaOids.CVC_ECDSA_SHA256);
		aliasToAlgorithm.put( (MessageStrings2.decodeString("")), EcdsaOids.CVC_ECDSA_SHA384);
		aliasToAlgorithm.put( AlgorithmStrings.decodeString(""), EcdsaOids.CVC_ECDSA_SHA512);
		// The DSA, ECDSA and GOST signature OIDs go here so their identifiers are built from the
		// algorithm alone.
		plainAlgorithms.add( LookupTree.ECDSA_WITH_SHA1);
		plainAlgorithms.add( LookupTree.ECDSA_WITH_SHA224);
		plainAlgorithms.add( LookupTree.ECDSA_WITH_SHA256);
		plainAlgorithms.add( LookupTree.ECDSA_WITH_SHA384);
		plainAlgorithms.add( LookupTree.ECDSA_WITH_SHA512);
		plainAlgorithms.add( LookupTree.DSA_WITH_SHA1);
		plainAlgorithms.add( AlgorithmOids.DSA_WITH_SHA224);
		plainAlgorithms.add( AlgorithmOids.DSA_WITH_SHA256);
		plainAlgorithms.add( AlgorithmOids.DSA_WITH_SHA384);
		plainAlgorithms.add( AlgorithmOids.DSA_WITH_SHA512);
		plainAlgorithms.add( Gost3410Oids.GOST3411_WITH_GOST3410);
		plainAlgorithms.add( Gost3410Oids.GOST3411_WITH_ECGOST3410);
		parameterizedSet.add( PdfNameTable2.SHA1_WITH_RSA);
		parameterizedSet.add( PdfNameTable2.SHA224_WITH_RSA);
		parameterizedSet.add( PdfNameTable2.SHA256_WITH_RSA);
		parameterizedSet.add( PdfNameTable2.SHA384_WITH_RSA);
		parameterizedSet.add( PdfNameTable2.SHA512_WITH_RSA);
		parameterizedSet.add( PdfNameTable.RSA_WITH_RIPEMD128);
		parameterizedSet.add( PdfNameTable.RSA_WITH_RIPEMD160);
		parameterizedSet.add( PdfNameTable.RSA_WITH_RIPEMD256);

		// The salt length passed to buildParams equals the digest size in bytes: 20 for SHA-1
		// here, then 28, 32, 48 and 64 for SHA-224 through SHA-512.
		AlgorithmIdentifier2 sha1Identifier = new AlgorithmIdentifier2(DigestAlgorithms.SHA1, Asn1Null.INSTANCE);
		algorithmParams.put(MessageStrings2.decodeString(""), buildParams(sha1Identifier, 20));

		AlgorithmIdentifier2 sha224Identifier = new AlgorithmIdentifier2(AlgorithmOids.SHA224,Asn1Null.INSTANCE);
		algorithmParams.put(AlgorithmStrings.decodeString(""), buildParams(sha224Identifier, 28));

		AlgorithmIdentifier2 sha256Identifier = new AlgorithmIdentifier2(AlgorithmOids.SHA256, Asn1Null.INSTANCE);
		algorithmParams.put(MessageStrings2.decodeString(""), buildParams(sha256Identifier, 32));

		AlgorithmIdentifier2 sha384Identifier = new AlgorithmIdentifier2(AlgorithmOids.SHA384, Asn1Null.INSTANCE);
		algorithmParams.put(AlgorithmStrings.decodeString(""), buildParams(sha384Identifier, 48));

		AlgorithmIdentifier2 sha512Identifier = new AlgorithmIdentifier2(AlgorithmOids.SHA512, Asn1Null.INSTANCE);
		algorithmParams.put(MessageStrings2.decodeString(""), buildParams(sha512Identifier, 64));

		algorithmReplacement.put(PdfNameTable2.SHA224_WITH_RSA, AlgorithmOids.SHA224);
		algorithmReplacement.put(PdfNameTable2.SHA256_WITH_RSA, AlgorithmOids.SHA256);
		algorithmReplacement.put(PdfNameTable2.SHA384_WITH_RSA, AlgorithmOids.SHA384);
		algorithmReplacement.put(PdfNameTable2.SHA512_WITH_RSA, AlgorithmOids.SHA512);
		algorithmReplacement.put(PdfNameTable2.MD2_WITH_RSA, PdfNameTable2.MD2);
		algorithmReplacement.put(PdfNameTable2.MD4_WITH_RSA, PdfNameTable2.MD4);
		algorithmReplacement.put(PdfNameTable2.MD5_WITH_RSA, PdfNameTable2.MD5);
		algorithmReplacement.put(PdfNameTable2.SHA1_WITH_RSA, DigestAlgorithms.SHA1);
		algorithmReplacement.put(PdfNameTable.RSA_WITH_RIPEMD128, PdfNameTable.RIPEMD128);
		algorithmReplacement.put(PdfNameTable.RSA_WITH_RIPEMD160, PdfNameTable.RIPEMD160);
		algorithmReplacement.put(PdfNameTable.RSA_WITH_RIPEMD256, PdfNameTable.RIPEMD256);
		algorithmReplacement.put(Gost3410Oids.GOST3411_WITH_GOST3410, Gost3410Oids.GOST3411);
		algorithmReplacement.put(Gost3410Oids.GOST3411_WITH_ECGOST3410, Gost3410Oids.GOST3411);
	}

	private static AlgorithmIdentifier2 lookupAlgorithm(String name) {
		// The same normalized key serves aliasToAlgorithm, algorithmParams and the error text, so
		// both tables must be keyed in this form.
		String key = ByteStrings.toAsciiUpper(name);
		ObjectIdentifier2 algorithm = (ObjectIdentifier2) aliasToAlgorithm.get(key);
		// An unknown name throws IllegalArgumentException with the normalized key appended to the
		// message.
		if (algorithm == null) {
			throw new IllegalArgumentException((MessageStrings2.decodeString("")) + key);
		}
		AlgorithmIdentifier2 parameters;
		// Example: a name mapping to ECDSA_WITH_SHA256 gets no parameters, a PSS alias found in
		// algorithmParams gets its PssParameters2, and SHA256_WITH_RSA gets Asn1Null.INSTANCE.
		if (plainAlgorithms.contains(algorithm)) {
			parameters = new AlgorithmIdentifier2(algorithm);
		} else if (algorithmParams.containsKey(key)) {
			parameters = new AlgorithmIdentifier2(algorithm, (Asn1Encodable) algorithmParams.get(key));
		} else {
			parameters = new AlgorithmIdentifier2(algorithm, Asn1Null.INSTANCE);
		}
		if (parameterizedSet.contains(algorithm)) {
			new AlgorithmIdentifier2(PdfNameTable2.RSA_ENCRYPTION, Asn1Null.INSTANCE);
		}
		if (parameters.copyName().equals(PdfNameTable2.RSASSA_PSS)) {
			PssParameters2 pssParams = (PssParameters2) parameters.getValue();
			AlgorithmIdentifier2 digestAlgorithm = pssParams.getHashAlgorithm();
		} else {
			new AlgorithmIdentifier2((ObjectIdentifier2) algorithmReplacement.get(algorithm), Asn1Null.INSTANCE);
		}
		// Each of the three branches builds a fresh identifier, so every call hands the caller a
		// new object.
		return parameters;
	}

	/**
	 * Builds RSASSA-PSS parameters from one digest identifier used twice, as the hash algorithm
	 * and as the argument of MGF1, plus the given salt length and a trailer field of 1.
	 */
	private static PssParameters2 buildParams(AlgorithmIdentifier2 digestAlgorithm, int saltLength) {
		NameValuePair2 hashAlgorithm = NameValuePair2.getInstance(digestAlgorithm);
		NameValuePair2 maskGenAlgorithm = new NameValuePair2(PdfNameTable2.MGF1, digestAlgorithm);
		IntegerValue saltLengthInteger = new IntegerValue(saltLength);
		IntegerValue trailerField = new IntegerValue(1L);
		return new PssParameters2(hashAlgorithm, maskGenAlgorithm, saltLengthInteger, trailerField);
	}

	@Override
	public AlgorithmIdentifier2 getAlgorithm(String name) {
		return lookupAlgorithm(name);
	}
}
