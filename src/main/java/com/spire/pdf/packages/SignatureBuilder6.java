package com.spire.pdf.packages;

import com.spire.ms.charsets.euc_kr.CharsetProvider;

/**
 * Assembles an internal signature structure from its parts.
 */
public class SignatureBuilder6 {

	public IntegerValue version;
	public NameValuePair2 certificate;
	public DistinguishedName issuerName;
	public Asn1Time digestAlgorithm;
	public Asn1Time signatureAlgorithm;
	public DistinguishedName signatureBytes;

	public AlgorithmPair2 extensionList;
	private BitString signingTime;
	private BitString location;
	public ContextSource attributes;

	private boolean requiresSignature;
	public Asn1Wrapper versionTag = new Asn1Wrapper(true, 0, new IntegerValue(2L));

	/**
	 * Sets the extension list.
	 */
	public void setExtensions(AlgorithmPair2 exts) {
		extensionList = exts;
	}

	/**
	 * Sets the attribute table (an alternative representation).
	 */
	public void setAttributes(AttributeTable2 attrTable) {
		setAttributes(ContextSource.fromObject(attrTable));
	}

	/**
	 * Sets the issuer name.
	 */
	public void setIssuerName(DistinguishedName dn) {
		this.issuerName = dn;
	}

	/**
	 * Sets the signature bytes string holder.
	 */
	public void setSignatureBytes(Asn1Holder2 sig) {
		signatureBytes = DistinguishedName.fromObject(sig.toPrimitive());
	}

	/**
	 * Sets the signature algorithm object identifier.
	 */
	public void setSignatureAlgorithm(MediaBoxSource sigOid) {
		signatureAlgorithm = new Asn1Time(sigOid);
	}

	/**
	 * Sets the location.
	 */
	public void setLocation(BitString loc) {
		location = loc;
	}

	/**
	 * Sets the digest algorithm object identifier.
	 */
	public void setDigestAlgorithm(MediaBoxSource digestOid) {
		digestAlgorithm = new Asn1Time(digestOid);
	}

	/**
	 * Sets the algorithm identifier for digesting.
	 */
	public void setDigestAlgorithm(Asn1Time aid) {
		digestAlgorithm = aid;
	}

    /**
     * Sets the signing time.
     */
    public void setSigningTime(BitString time) {
            signingTime = time;
    }

	/**
	 * Sets the certificate.
	 */
	public void setCertificate(NameValuePair2 cid) {
		certificate = cid;
	}

	/**
	 * Sets the signature algorithm identifier.
	 */
	public void setSignatureAlgorithm(Asn1Time sigAlgorithm) {
		this.signatureAlgorithm = sigAlgorithm;
	}

	/**
	 * Sets the signature bytes string.
	 */
	public void setSignatureBytes(DistinguishedName bytes) {
		this.signatureBytes = bytes;
	}

	/**
	 * Sets the version number.
	 */
	public void setVersion(IntegerValue version) {
		this.version = version;
	}

	/**
	 * Sets the issuer name.
	 */
	public void setIssuerName(Asn1Holder2 in) {
		this.issuerName = DistinguishedName.fromObject(in);
	}

	/**
	 * Sets the attribute table. When it holds the extension
	 * {@code Extension.IDENTIFIER} and that is marked critical, the signature
	 * bytes are no longer required by {@link #build()}.
	 */
	public void setAttributes(ContextSource contextSource) {
		this.attributes = contextSource;

		if (contextSource != null) {
			Extension extn = contextSource.getExtension(Extension.IDENTIFIER);

			if (extn != null && extn.isCritical()) {
				this.requiresSignature = true;
			}
		}
	}

	/**
	 * Builds a signature structure according to the current settings.
	 */
	public SequenceReader build() {
		if (version == null || certificate == null || issuerName == null
				|| digestAlgorithm == null || signatureAlgorithm == null
				|| (signatureBytes == null && !requiresSignature)
				|| extensionList == null) {
			throw new IllegalStateException(
					CharsetProvider.unscramble(""));
		}

		ObjectList v = new ObjectList();
		v.add(versionTag);
		v.add(version);

		v.add(certificate);
		v.add(issuerName);

		ObjectList digAlgId = new ObjectList();
		digAlgId.add(digestAlgorithm);
		digAlgId.add(signatureAlgorithm);

		v.add(new CachedSequence(digAlgId));

		if (signatureBytes != null) {
			v.add(signatureBytes);
		} else {
			v.add(new CachedSequence());
		}

		v.add(extensionList);

		if (signingTime != null) {
			v.add(new Asn1Wrapper(false, 1, signingTime));
		}

		if (location != null) {
			v.add(new Asn1Wrapper(false, 2, location));
		}

		if (attributes != null) {
			v.add(new Asn1Wrapper(true, 3, attributes));
		}

		return SequenceReader.fromObject(new CachedSequence(v));
	}
}
