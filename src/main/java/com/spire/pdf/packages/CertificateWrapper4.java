/*
 * Wraps a parsed certificate structure and answers questions about it, mostly by delegating to the
 * wrapped object. The byte-array constructor parses the bytes first and then runs the main
 * constructor, so both paths cache the TBS extensions the same way. Extension OID queries pass
 * that cached value to ExtensionWriter. verify streams the DER-encoded TBS part into a verifier
 * from the supplied DocumentFactory and checks the certificate's signature bytes against it.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class CertificateWrapper4
{
	private CertificateStructure2 certificate;
	/**
	 * Read once from the TBS part in the constructor and possibly null, so hasExtensions reports
	 * false and getExtension returns null without touching it.
	 */
	private ContextSource extensions;

	public CertificateWrapper4(final CertificateStructure2 certificate) {
		super();
		this.certificate = certificate;
		extensions = certificate.getTbsCertificate().getExtensions();
	}

	public CertificateWrapper4(final byte[] certAsBytes) throws IOException {
		this(parseCertificate(certAsBytes));
	}

	/**
	 * Turns the bytes into an ASN.1 object and then into a certificate structure; a
	 * ClassCastException or IllegalArgumentException from either step becomes an
	 * ExtensionException that appends the original message and keeps the cause.
	 */
	private static CertificateStructure2 parseCertificate(final byte[] certAsBytes) throws IOException {
		try {

			return CertificateStructure2.getInstance(AsnObject.fromByteArray(certAsBytes));
		}
		catch (ClassCastException e) {
			throw new ExtensionException(ArrayUtils9.decode("") + e.getMessage(), e);

		}
		catch (IllegalArgumentException e) {

			throw new ExtensionException(PageRangeOptions.decode("") + e.getMessage(), e);
		}
	}

	public List getExtensionOids(){
		return ExtensionWriter.getExtensionOids(extensions);
	}

	public CertificateStructure2 getCertificate() {
		return certificate;
	}

	public byte[] getEncoded() {
		return certificate.getSignature().getBytes();
	}

	/**
	 * Both bounds count as valid because before and after are strict: a date equal to the start or
	 * end date passes, and one millisecond past the end date fails.
	 */
	public boolean isValidAt(final Date date) {
		return !(date.before(certificate.getStartDate().getDate())
				|| date.after(certificate.getEndDate().getDate()));
	}

	public Date getNotAfter() {
		return certificate.getEndDate().getDate();
	}

	public byte[] toDer() throws IOException {
		return certificate.toDer();
	}

	public ContextSource getExtensions() {
		return extensions;
	}

	public int getVersion() {
		return certificate.getVersion();
	}

	public boolean hasExtensions() {
		return extensions != null;
	}

	public Set getCriticalExtensionOids(){
		return ExtensionWriter.getCriticalExtensionOids(extensions);
	}

	@Override
	public boolean equals(final Object other) {
		// Only the wrapped certificate decides equality and the hash; the cached extensions come
		// from it and need no separate comparison.
		if (other == this)
		{
			return true;
		}
		if ((other instanceof CertificateWrapper4) == false)
		{
			return false;
		}
		final CertificateWrapper4 that = (CertificateWrapper4)other;
		return certificate.equals(that.certificate);
	}

	@Override
	public int hashCode() {
		return certificate.hashCode();
	}

	public int getVersionNumber() {
		return certificate.getVersion();
	}

	public DistinguishedName getSignatureAlgorithm() {
		return DistinguishedName.getInstance(certificate.getSignatureAlgorithm());
	}

	public Date getNotBefore() {
		return certificate.getStartDate().getDate();
	}

	/**
	 * ExtensionWriter.isSameAlgorithm must accept the TBS signature algorithm and
	 * getPublicKeyInfo, or StringResources is thrown before any verifier is created. The stream is
	 * closed before the signature check; only errors raised while getting the verifier or writing
	 * are wrapped, because the final check runs outside the try.
	 */
	public boolean verify(final DocumentFactory contentVerifierProvider) throws StringResources
	{

		TbsCertificate s = certificate.getTbsCertificate();
		if (ExtensionWriter.isSameAlgorithm(s.getSignature(), certificate.getPublicKeyInfo()) == false)
		{
			throw new StringResources(ArrayUtils9.decode(""));
		}
		final VerifierResult checker;
		try {
			checker = contentVerifierProvider.getVerifier(s.getSignature());
			OutputStream sOut = checker.getOutputStream();
			DerOutput dOut = new DerOutput(sOut);
			dOut.writeObject(s);
			sOut.close();

		} catch (Exception e) {

			throw new StringResources(PageRangeOptions.decode("") + e.getMessage(), e);
		}
		return checker.verify(certificate.getSignature().getBytes());
	}

	public AlgorithmPair2 getIssuer() {
		return certificate.getSubjectPublicKeyInfo();
	}

	public DistinguishedName getIssuerName() {
		return certificate.getIssuer();
	}

	public BigInteger getSerialNumber() {
		return certificate.getSubjectUniqueId().getValue();
	}

	public Set getNonCriticalExtensionOids(){
		return ExtensionWriter.getNonCriticalExtensionOids(extensions);
	}

	public DistinguishedName getTbsSignatureAlgorithm() {
		return DistinguishedName.getInstance(certificate.getTbsSignatureAlgorithm());
	}

	public Extension getExtension(final ObjectIdentifier2 oid) {
		return extensions != null ? extensions.getExtension(oid) : null;
	}

	public AlgorithmIdentifier2 getPublicKeyInfo() {
		return certificate.getPublicKeyInfo();
	}
}
