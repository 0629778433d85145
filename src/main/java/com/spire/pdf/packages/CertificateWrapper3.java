/*
 * Wraps a decoded three-part signed structure and answers certificate questions from it. The first
 * part supplies the validity dates, serial number, version, extensions, key usage bits and the
 * signed encoding. The second part names the signature algorithm and the third holds the signature
 * bytes. The byte and stream constructors parse into that structure and then share the main
 * constructor, which copies both dates once into fields. Validity checks compare an instant with
 * those fields, and verify checks the first part's encoding against the third part.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IList;
import com.spire.ms.System.DateTime;

import java.io.IOException;
import java.math.BigInteger;

public class CertificateWrapper3 extends SignatureBase implements SignedDocument {
	private final ThreeFieldSequence structure;
	private final DateTime notBefore = new DateTime();
	private final DateTime notAfter = new DateTime();

	public CertificateWrapper3(ThreeFieldSequence structure) {
		this.structure = structure;

		try {
			// Both dates are read here, so a malformed date part fails construction, wrapped in a
			// PdfException, instead of failing later in a validity check.
			DateTime.fromJava(structure.getFirst().getFilterInfo().getSecond().getDate()).CloneTo(notAfter);
			DateTime.fromJava(structure.getFirst().getFilterInfo().getFirst().getDate()).CloneTo(notBefore);
		} catch (Exception e) {
			throw new PdfException(TestNameStrings.decodeString(""), e);
		}
	}

	public CertificateWrapper3(InputSource input) {
		this(parseStructure(input));
	}

	public CertificateWrapper3(byte[] certBytes) {
		this(new ByteArrayStream(certBytes, false));
	}

	private static ThreeFieldSequence parseStructure(InputSource is) {
		try {
			// Reads one encoded object from the stream; any read or shape failure surfaces as a
			// CryptoException that keeps the cause.
			return ThreeFieldSequence.fromObject(new ParserStream(is.openInputStream()).readObject());
		} catch (Exception e) {
			throw new CryptoException(EcKeyPairGenerator.decodeString(""), e);
		}
	}

	@Override
	public void checkValidityNow() {
		checkValidity(DateTime.getUtcNow().Clone());
	}

	@Override
	public byte[] getSignatureBytes() {
		return structure.getThird().getBytes();
	}

	@Override
	public boolean isValidNow() {
		return isValidAt(DateTime.getUtcNow().Clone());
	}

	@Override
	public void verify(AsymmetricKey key) {
		// The algorithm in the second part must equal the one recorded inside the signed first
		// part; a mismatch is rejected before any signer is built.
		if (!structure.getSecond().equals(structure.getFirst().getQualifierInfo())) {
			throw new InvalidSignerException(EcKeyPairGenerator.decodeString(""));
		}
		final Signer signer = SignerFactory.createSigner(structure.getSecond().getAlgorithmOid().getId());
		signer.init(false, key);
		try {
			// The signature covers only the encoding of the first part; a failure to encode it
			// becomes a VerificationException.
			final byte[] sigBlock = structure.getFirst().getEncoded();
			signer.update(sigBlock, 0, sigBlock.length);
		} catch (Exception e) {
			throw new VerificationException(TestNameStrings.decodeString(""), e);
		}

		final boolean valid = signer.verifySignature(getSignatureBytes());
		if (!valid)
			throw new SignatureMismatchException(EcKeyPairGenerator.decodeString(""));
	}

	@Override
	public DateTime getNotAfter() {
		return notAfter;
	}

	@Override
	public byte[] getEncoded() {
		try {
			return structure.getEncoded();
		} catch (IOException e) {
			throw new CryptoException(e.getMessage());
		}
	}

	@Override
	public boolean[] getKeyUsage() {
		final boolean[] result;
		final BitString ks = structure.getFirst().getExtraInfo();
		if (ks != null) {
			final byte[] bytes = ks.getBytes();
			// There is one flag per significant bit: with 2 bytes and 7 pad bits, the array has
			// 2*8-7 = 9 entries.
			result = new boolean[bytes.length * 8 - ks.getPadBits()];
			// Bits are read most significant first, so flag 8 tests byte 1 against 0x80 >>> 0, its
			// top bit; null is returned when the structure holds no bit string.
			for (int i = 0; i != result.length; i++)
				result[i] = (TypeUtil.convertToInt(Byte.valueOf(bytes[i / 8]), 6) & (0x80 >>> (i % 8))) != 0;
		} else {
			result = null;
		}
		return result;
	}

	@Override
	public EncodedData[] getExtensionsByOid(String oid) {
		final SequenceReader extSeq = structure.getFirst().getExtensionSequence();
		final IList extensions = CollectionFactory2.newList();
		for (int i = 0; i != extSeq.size(); i++) {
			final EncodedData ext = new EncodedData(extSeq.getItem(i));
			if (StringUtils2.equalsNullSafe(ext.getOid(), oid)) {
				extensions.addItem(ext);
			}
		}
		final EncodedData[] result;
		// No match yields null rather than an empty array, unlike getExtensions.
		if (extensions.size() < 1) {
			result = null;
		} else {
			result = new EncodedData[extensions.size()];
			for (int i = 0; i < extensions.size(); i++) {
				result[i] = (EncodedData) extensions.get_Item(i);
			}
		}
		return result;
	}

	@Override
	public CertificateHolder getIssuer() {
		return new CertificateHolder((SequenceReader) structure.getFirst().getAlgorithmInfo().toASN1Primitive());
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;

		final CertificateWrapper3 that = TypeUtil.castOrNull(other, CertificateWrapper3.class);
		return that != null && structure.equals(that.structure);
	}

	@Override
	public int hashCode() {
		return structure.hashCode();
	}

	@Override
	public int getVersion() {
		// The stored number counts from zero, so a stored 2 reports version 3.
		return structure.getFirst().getVersion().getContent().intValue() + 1;
	}

	@Override
	public boolean isValidAt(DateTime date) {
		// Both ends are inclusive: an instant exactly equal to notBefore or notAfter counts as
		// valid.
		return (date.compareTo(getNotBefore().Clone()) >= 0) && (date.compareTo(getNotAfter().Clone()) <= 0);
	}

	@Override
	public ReferenceMatcher getCrlCertificates() {
		return new ReferenceMatcher(structure.getFirst().getKeyInfo());
	}

	@Override
	public DateTime getNotBefore() {
		return notBefore;
	}

	@Override
	public BigInteger getSerialNumber() {
		return structure.getFirst().getPermissions().getContent();
	}

	@Override
	public void checkValidity(DateTime date) {
		// Expiry is tested first, so at most one exception is thrown, and its message carries the
		// boundary date that was crossed.
		if (date.compareTo(getNotAfter().Clone()) > 0)
			throw new CertificateExpiredException(
					StringUtils2.concatObjects(EcKeyPairGenerator.decodeString(""), TypeUtil.toText(getNotAfter())));
		if (date.compareTo(getNotBefore().Clone()) < 0)
			throw new CertificateNotYetValidException(StringUtils2.concatObjects(TestNameStrings.decodeString(""),
					TypeUtil.toText(getNotBefore())));
	}

	@Override
	public EncodedData[] getExtensions() {
		final SequenceReader extSeq = structure.getFirst().getExtensionSequence();
		// Returns every extension in stored order, or an empty array when the sequence is empty.
		final EncodedData[] extensions = new EncodedData[extSeq.size()];
		for (int i = 0; i != extSeq.size(); i++)
			extensions[i] = new EncodedData(extSeq.getItem(i));
		return extensions;
	}

	@Override
	public AttributeTable2 getSubjectAttributes() {
		return AttributeTable2.getInstance(structure.getFirst().getStreamInfo());
	}
}
