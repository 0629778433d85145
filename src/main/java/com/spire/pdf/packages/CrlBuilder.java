/*
 * Builds an X509CRL step by step. Issuer, update times, revoked entries and the loaded algorithm
 * entry go into a ContentComposer (revocations), while extensions collect in a NamedStreamRegistry
 * (signingState). loadCertificate has to run before any signing, because it supplies the OID,
 * alias and algorithm entry that CrlSigningHelper signs with. Each sign variant calls
 * finishRevocations to attach extensions and build the signed part, gets signature bytes from
 * CrlSigningHelper, and passes both to assembleCrl. reset drops entries and extensions but keeps
 * the loaded OID, alias and algorithm entry.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.CRLException;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public class CrlBuilder
{
	/**
	 * OID returned by CrlSigningHelper.lookupOid for the alias; it stays null until
	 * loadCertificate succeeds.
	 */
	private ObjectIdentifier2 certificate;

	private String alias;

	/**
	 * Entry from CrlSigningHelper.createAlgorithmEntry. It is set into revocations and also placed
	 * second in the sequence that assembleCrl builds.
	 */
	private NameValuePair2 issuer;

	/**
	 * Builder for the part that gets signed; reset replaces it with a fresh one.
	 */
	private ContentComposer revocations;

	/**
	 * Pending extensions, copied into revocations only when at least one was added.
	 */
	private NamedStreamRegistry signingState;

	public CrlBuilder()
	{
		super();
		revocations = new ContentComposer();
		signingState = new NamedStreamRegistry();
	}

	/**
	 * Every sign path goes through here, so extensions added before signing become part of the
	 * signed data. If none were added, no extension snapshot is set.
	 */
	private PageContent2 finishRevocations()
	{
		if (!signingState.isEmpty())
		{
			revocations.setRotationValue(signingState.createSnapshot());
		}

		return revocations.build();
	}

	// Undoes the XOR obfuscation, two alternating keys applied from the end of the string
	public static String decodeString(Object o)
	{
		// Works backward from the last character in pairs: index i uses the first key and i-1 uses
		// the second. For length 3, indices 2 and 0 take the first key and index 1 the second. An
		// empty string returns empty.
		String s = (String)o;
		int length = s.length();
		char[] chars = new char[length];
		int i = length - 1;

		while (i >= 0)
		{
			char current = s.charAt(i);
			int previous = i - 1;
			chars[i] = (char)(current ^ 0x6d);
			if (previous < 0)
			{
				break;
			}

			i = previous - 1;
			chars[previous] = (char)(s.charAt(previous) ^ 0x30);
		}

		return new String(chars);
	}

	/**
	 * The sequence order is signed part, algorithm entry, then signature as a bit string. The
	 * signature must have been computed over this same signed part.
	 */
	private X509CRL assembleCrl(PageContent2 signedDataInfo, byte[] signature) throws CRLException
	{
		final ObjectList vector = new ObjectList();
		vector.add(signedDataInfo);
		vector.add(issuer);
		vector.add(new BitString(signature));
		return new CrlWrapper(new OptionalItem(new CachedSequence(vector)));
	}

	public void addExtensionByOid(String oid, boolean critical, byte[] value)
	{
		addExtension(new ObjectIdentifier2(oid), critical, value);
	}

	/**
	 * thisUpdate is stored through setMediaBoxRef and nextUpdate through setCropBoxRef, each as an
	 * Asn1Time.
	 */
	public void setThisUpdate(Date date)
	{
		revocations.setMediaBoxRef(new Asn1Time(date));
	}

	public void reset()
	{
		revocations = new ContentComposer();
		signingState.clear();
	}

	public void loadCertificate(String alias)
	{
		this.alias = alias;

		// The alias is already replaced even when this lookup fails. In that case
		// IllegalArgumentException is thrown and certificate and issuer keep their earlier values.
		try
		{
			certificate = CrlSigningHelper.lookupOid(alias);
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException(StringDecoderI.decodeString(""));
		}

		// Both the signed part and assembleCrl use this one entry, so a later loadCertificate
		// changes both.
		issuer = CrlSigningHelper.createAlgorithmEntry(certificate, alias);
		revocations.setResourceRef(issuer);
	}

	/**
	 * Same as generateSignedCrl with no SecureRandom supplied.
	 */
	public X509CRL sign(PrivateKey privateKey) throws CRLException, IllegalStateException, NoSuchAlgorithmException, SignatureException, InvalidKeyException
	{
		return generateSignedCrl(privateKey, null);
	}

	/**
	 * Copies each revoked entry of an existing CRL by re-encoding it and parsing it back into a
	 * sequence. A parse failure becomes CRLException, with the IOException text appended.
	 */
	public void addRevokedCertificates(X509CRL crl) throws CRLException
	{
		final Set entries = crl.getRevokedCertificates();
		// getRevokedCertificates returns null for a CRL with no entries; in that case nothing is
		// added.
		if (entries != null)
		{
			for (Iterator entryObj = entries.iterator(); entryObj.hasNext();)
			{
				final X509CRLEntry entry = (X509CRLEntry)entryObj.next();
				final ParserStream input = new ParserStream(entry.getEncoded());

				try
				{
					revocations.addPendingEntry(SequenceReader.getInstance(input.readObject()));
				}
				catch (IOException e)
				{
					throw new CRLException(ErrorStrings.decodeString("") + e.toString());
				}
			}
		}
	}

	public void addObjectExtensionByOid(String oid, boolean critical, Asn1Encodable extensionValue)
	{
		addObjectExtension(new ObjectIdentifier2(oid), critical, extensionValue);
	}

	public void addRevocationWithReason(BigInteger serialNumber, Date revocationDate, AttributeTable2 extensions)
	{
		revocations.appendEntry(new IntegerValue(serialNumber), new Asn1Time(revocationDate), ContextSource.getInstance(extensions));
	}

	/**
	 * Delegates with a fixed provider string. NoSuchProviderException becomes SecurityException,
	 * and the other exceptions pass on as signWithProviderChecked shapes them.
	 */
	public X509CRL signWithRandom(PrivateKey privateKey, SecureRandom random) throws SecurityException, SignatureException, InvalidKeyException
	{
		try
		{
			return signWithProviderChecked(privateKey, "", random);
		}
		catch (NoSuchProviderException ex)
		{
			throw new SecurityException(StringDecoderI.decodeString(""));
		}
	}

	public X509CRL signWithDefaults(PrivateKey privateKey) throws SecurityException, SignatureException, InvalidKeyException
	{
		try
		{
			return signWithProviderChecked(privateKey, "", null);
		}
		catch (NoSuchProviderException ex)
		{
			throw new SecurityException(ErrorStrings.decodeString(""));
		}
	}

	public Iterator getSupportedAlgorithms()
	{
		return CrlSigningHelper.getAlgorithmNames().iterator();
	}

	/**
	 * Same flow as signWithProviderAndRandom, but no provider is named. An IOException while
	 * signing becomes CrlWrapperException with the cause kept.
	 */
	public X509CRL generateSignedCrl(PrivateKey privKey, SecureRandom providedRng) throws CRLException, IllegalStateException, NoSuchAlgorithmException, SignatureException, InvalidKeyException
	{
		final PageContent2 revocationSnapshot = finishRevocations();

		byte[] signatureBytes;
		try
		{
			signatureBytes = CrlSigningHelper.computeSignature(certificate, alias, privKey, providedRng, revocationSnapshot);
		}
		catch (IOException e)
		{
			throw new CrlWrapperException(StringDecoderI.decodeString(""), e);
		}

		return assembleCrl(revocationSnapshot, signatureBytes);
	}

	public void addRevocationWithInvalidityDate(BigInteger serialNumber, Date revocationDate, int reason, Date invalidityDate)
	{
		revocations.appendIndexedEntryWithFooter(new IntegerValue(serialNumber), new Asn1Time(revocationDate), reason, new DateValue(invalidityDate));
	}

	/**
	 * The OID is rebuilt from its id string rather than stored as passed; addExtension does the
	 * same for byte values.
	 */
	public void addObjectExtension(ObjectIdentifier2 oid, boolean critical, Asn1Encodable extensionValue)
	{
		signingState.addFromStream(new ObjectIdentifier2(oid.getId()), critical, extensionValue);
	}

	public X509CRL signWithProviderAndRandom(PrivateKey privateKey, String provider, SecureRandom random) throws CRLException, IllegalStateException, NoSuchProviderException, NoSuchAlgorithmException, SignatureException, InvalidKeyException
	{
		final PageContent2 signedDataInfo = finishRevocations();
		byte[] signatureBytes;
		try
		{
			signatureBytes = CrlSigningHelper.computeSignatureWithProvider(certificate, alias, provider, privateKey, random, signedDataInfo);
		}
		catch (IOException e)
		{
			throw new CrlWrapperException(ErrorStrings.decodeString(""), e);
		}

		return assembleCrl(signedDataInfo, signatureBytes);
	}

	/**
	 * Parses the principal's encoding into a DistinguishedName2 for the issuer. An IOException
	 * becomes IllegalArgumentException.
	 */
	public void setIssuerPrincipal(X500Principal issuerPrincipal)
	{
		try
		{
			revocations.setPageInfoFrom(new DistinguishedName2(issuerPrincipal.getEncoded()));
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException(StringDecoderI.decodeString("") + e);
		}
	}

	public void setNextUpdate(Date date)
	{
		revocations.setCropBoxRef(new Asn1Time(date));
	}

	public X509CRL signWithProvider(PrivateKey privateKey, String provider) throws CRLException, IllegalStateException, NoSuchProviderException, NoSuchAlgorithmException, SignatureException, InvalidKeyException
	{
		return signWithProviderAndRandom(privateKey, provider, null);
	}

	public void addExtension(ObjectIdentifier2 oid, boolean critical, byte[] value)
	{
		signingState.addEntry(new ObjectIdentifier2(oid.getId()), critical, value);
	}

	/**
	 * NoSuchProviderException, SignatureException and InvalidKeyException are rethrown unchanged.
	 * Any other GeneralSecurityException, including NoSuchAlgorithmException and CRLException, is
	 * folded into SecurityException. IllegalStateException is unchecked and passes through
	 * untouched.
	 */
	public X509CRL signWithProviderChecked(PrivateKey key, String provider, SecureRandom random) throws NoSuchProviderException, SecurityException, SignatureException, InvalidKeyException
	{
		try
		{
			return signWithProviderAndRandom(key, provider, random);
		}
		catch (NoSuchProviderException e)
		{
			throw e;
		}
		catch (SignatureException e)
		{
			throw e;
		}
		catch (InvalidKeyException e)
		{
			throw e;
		}
		catch (GeneralSecurityException ex)
		{
			throw new SecurityException(ErrorStrings.decodeString("") + ex);
		}
	}

	public void addRevocationWithReasonCode(BigInteger serialNumber, Date revocationDate, int reasonCode)
	{
		revocations.appendIndexedEntry(new IntegerValue(serialNumber), new Asn1Time(revocationDate), reasonCode);
	}

	public void setIssuer(Asn1Holder2 issuerDN)
	{
		revocations.setPageInfoFrom(issuerDN);
	}

	public X509CRL signWithProviderName(PrivateKey privateKey, String provider) throws NoSuchProviderException, SecurityException, SignatureException, InvalidKeyException
	{
		return signWithProviderChecked(privateKey, provider, null);
	}
}
