/*
 * Builds a wrapped value from encoded bytes: a public key's encoding parsed by
 * AlgorithmPair2.fromEncoded together with dp, or an X.500 principal's encoding parsed by
 * DistinguishedName.fromEncoded.
 */
package com.spire.pdf.packages;

import java.security.PublicKey;

import javax.security.auth.x500.X500Principal;

public class PublicKeyIdentifier extends ValueWrapper{
	public PublicKeyIdentifier(PublicKey pk, AttachmentContext dp) throws PackageException3 {
		super(AlgorithmPair2.fromEncoded(pk.getEncoded()), dp);
	}
	
	public PublicKeyIdentifier(X500Principal principal) {
		super(DistinguishedName.fromEncoded(principal.getEncoded()));
	}
}
