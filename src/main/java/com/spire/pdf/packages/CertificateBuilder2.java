/*
 * Collects certificate fields into a CertificateSettings and extensions into an
 * ExtensionGenerator, then produces a signed certificate. The constructors set issuer, subject,
 * serial number and validity dates. The add and set methods, most of them chainable, add
 * attributes, key usage and extensions. build must come last: it sets the signature algorithm,
 * attaches extensions only when some were added, and signs the generated TBS structure through
 * ExtensionWriter.sign.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Date;
import java.util.Locale;

public class CertificateBuilder2 {
	private CertificateSettings certBuilder = new CertificateSettings();
	private ExtensionGenerator extensions = new ExtensionGenerator();

	public CertificateBuilder2(IssuerInfo issuer, ItemMatcher subject, BigInteger serial, Date startDate, Date endDate) {
		this.certBuilder.setIssuer(issuer.name);
		this.certBuilder.setSubject(SequenceHolder.getInstance(subject.tree));
		this.certBuilder.setSerialNumber(new IntegerValue(serial));
		this.certBuilder.setStartDate(new DateValue(startDate));
		this.certBuilder.setEndDate(new DateValue(endDate));
	}

	public CertificateBuilder2(IssuerInfo issuer, ItemMatcher subject, BigInteger serial, Date startDate, Date endDate,  Locale dateLocale) {
		this.certBuilder.setIssuer(issuer.name);
		this.certBuilder.setSubject(SequenceHolder.getInstance(subject.tree));
		this.certBuilder.setSerialNumber(new IntegerValue(serial));
		// Same as the other constructor, except that both dates are built with the given locale.
		this.certBuilder.setStartDate(new DateValue(startDate, dateLocale));
		this.certBuilder.setEndDate(new DateValue(endDate, dateLocale));
	}

	public static String unscramble(Object encoded) {
		String encodedStr = (String) encoded;
		int length = encodedStr.length();
		char[] decodedChars = new char[length];
		// Walks from the last character down in steps of two, XORing the character at index with
		// 74 and the one below it with 23. For length 3, indices 2 and 0 use 74 and index 1 uses
		// 23. A non-String argument throws ClassCastException.
		for (int index = length - 1; index >= 0; --index) {
			char oddChar = encodedStr.charAt(index);
			decodedChars[index] = (char) (oddChar ^ 74);
			if (--index < 0) {
				break;
			}
			char evenChar = encodedStr.charAt(index);
			decodedChars[index] = (char) (evenChar ^ 23);
		}
		return new String(decodedChars);
	}

	public CertificateBuilder2 addExtensions(ObjectIdentifier2 oid, Asn1Encodable[] values) {
		// Stored as an attribute pairing oid with a DerSet of the values, not in the extension
		// list that build attaches.
		this.certBuilder.addAttribute(new TwoPartSequence(oid, new DerSet(values)));
		return this;
	}

	public void setKeyUsage(boolean[] previous) {
		this.certBuilder.setKeyUsage(ExtensionWriter.toBitString(previous));
	}

	public CertificateBuilder2 addExtension(ObjectIdentifier2 objectIdentifier2, Asn1Encodable value) {
		this.certBuilder.addAttribute(new TwoPartSequence(objectIdentifier2, new DerSet(value)));
		return this;
	}

	public CertificateBuilder2 addExtensionFrom(ObjectIdentifier2 oid, boolean isCritical, Asn1Encodable value) throws ExtensionException {
		ExtensionWriter.addExtension(extensions, oid, isCritical, value);
		return this;
	}

	public CertificateBuilder2 addExtensionBytes(ObjectIdentifier2 oid, boolean isCritical, byte[] value) throws ExtensionException {
		// Goes to the extension list, so build includes it as an extension.
		extensions.addExtension(oid, isCritical, value);
		return this;
	}

	public RawBlock build(SignatureTarget cautil) {
		certBuilder.setSignatureAlgorithm(cautil.getAlgorithm());
		if (!this.extensions.isEmpty())
			certBuilder.setExtensions(extensions.generate());
		return ExtensionWriter.sign(cautil, certBuilder.generateTbs());
	}
}
