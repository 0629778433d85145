/*
 * Builds or loads a signed certificate chain and then signs it with a certificate found in a
 * certificate store. The constructors set the version, the mode and an emptied settings block.
 * After that, either addCertificateData or addCertificateDataList feeds the chain builder and
 * rebuilds the chain from the credential bytes, or loadFromBytes parses an encoded chain and
 * collects its signer entries and revocation data. A select method must come next, because
 * findSigningCertificate needs a chain: it matches the chain's signers against an optional filter,
 * finds the signer's certificate in the store and replaces the credential with the signed output.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Security.Cryptography.SHA1;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;

import java.util.Iterator;

public final class CertificateSigner2
{
	/**
	 * Set from the constructor's version and reset to 0 by loadFromBytes; getMode exposes it.
	 */
	private int mode;
	private int version;
	/**
	 * Store number 5 at location 1, so lookups go through the current-user provider.
	 * findSigningCertificate opens it writable (flag 1) to add certificates, and findCertificate
	 * opens it read-only (flag 0) to search.
	 */
	private CertificateStore store = new CertificateStore((short) 5, 1);
	/**
	 * Holds the bytes to build from, then the chain's encoding after buildChain, then the signed
	 * output after findSigningCertificate; loadFromBytes sets it from the parsed content.
	 */
	private Credential credential;
	/**
	 * Null until buildChain or loadFromBytes runs; findSigningCertificate and getCredentialBytes
	 * throw InvalidStateException while it is null.
	 */
	private CertificateChain chain;

	/// <summary> holds a collection of X509Certificates.</summary>
	private X509Certificate2Collection certificates;
	/// <summary> holds the revocation information.</summary>
	private AttributeCollection2 revocationInfo;

	/**
	 * Receives certificates on each add call; buildChain passes it the credential bytes and the
	 * settings' ASN.1 value.
	 */
	private CertificateChainBuilder chainBuilder;
	/// <summary> holds the signature entries.</summary>
	private SignerEntries entries;
	/**
	 * Emptied by the constructor; loadFromBytes fills it with the encoded digest-algorithm
	 * parameters.
	 */
	private EncodedBytes settings;

	public CertificateSigner2(int version, Credential creds)
	{
		this(version, creds, new EncodedBytes(new ConfigData("")));
	}

    public CertificateSigner2()
    {
        // Version 1 with an empty credential, so buildChain, and with it addCertificateData,
        // throws until a credential with data is in place.
        this(1, new Credential(new ConfigData(""), new byte[0] ), new EncodedBytes(new ConfigData("")));
    }

	public CertificateSigner2(Credential creds)
	{
		this(1, creds, new EncodedBytes(new ConfigData("")));
	}

	public CertificateSigner2(Credential creds, EncodedBytes meReserved)
	{
		this(1, creds, meReserved);
	}

	public CertificateSigner2(int version, Credential creds, EncodedBytes meReserved)
	{
        // Only version 2 gives mode 2; version 1, or any other value, gives mode 0.
        int Select1 = version == 2 ? 2 : 0;
        mode = Select1;

        if (creds == null)
        {
        	throw new NullValueException(StringDecoder.decodeString(""));
        }
        if (creds.getData() == null)
        {
        	throw new NullValueException(PdfGraphicsUtils.decodeString(""));
        }
        if (meReserved == null)
        {
        	throw new NullValueException(StringDecoder.decodeString(""));
        }
        this.version = version;
        credential = creds;
        settings = meReserved;
        // The caller's EncodedBytes object is kept and cleared in place, so any data it carried is
        // dropped.
        settings.setData(new byte[0]);
        
        this.certificates = new X509Certificate2Collection();
        this.revocationInfo = new AttributeCollection2();
        this.entries = new SignerEntries();

        chainBuilder = new CertificateChainBuilder();
	}
	
	/**
	 * Requires a credential with at least one byte. It builds the chain from that credential and
	 * the settings, then replaces the credential with one made from the chain's encoding, which
	 * later calls start from.
	 */
	private void buildChain() {

		if (credential == null || credential.getData() == null || credential.getData().length == 0)
    	{
        	throw new CryptoException(PdfGraphicsUtils.decodeString(""));
    	}

		ProcessableContent asn1CertificateBytes = new ProcessableContent(credential.getData());

		chain = chainBuilder.build(asn1CertificateBytes, settings.toAsn1().getValue());
		
		try {
			credential = new Credential(chain.getEncoded());
		} catch (java.io.IOException e) {
			throw new CryptoException(e.getMessage());
		}
	}
	

	
	/**
	 * Compares length bytes from each offset and stops at the first difference; a length of 0
	 * returns true. Both ranges must lie inside their arrays, or indexing throws.
	 */
	private static boolean regionsEqual(byte[] array1, int offset1, byte[] array2, int offset2, int length)
    {
        boolean equal = true;
        for (int i = 0; i < length; ++i)
            if (array1[offset1 + i] != array2[offset2 + i])
            {
                equal = false;
                break;
            }
        return equal;
    }




	/**
	 * Each serial byte is formatted with DiagnosticText.formatByte and the pieces are joined in
	 * byte order, so an empty serial gives an empty serial string.
	 */
	private IssuerName createIssuerName(String issuer, byte[] serialNum) {
		IssuerName issuerName = new IssuerName();
		issuerName.setIssuer(issuer);
		StrBuilder serial = new StrBuilder();
		for (byte b : serialNum) {
			serial.append(DiagnosticText.formatByte(b, PdfGraphicsUtils.decodeString("")));
		}
		issuerName.setSerialNumber(serial.toString());
		return issuerName;
	}

	/// Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
	public static String decodeString(Object value)
	{
		// The argument must be a String; any other type fails the cast.
		String text = (String) value;
		int length = text.length();
		char[] chars = new char[length];
		// Walking down from the last index, the character at length-1 gets 0x5e and the one before
		// it gets 0x6f, then the next pair down does the same. For a 3-character string, indexes 2
		// and 0 use 0x5e and index 1 uses 0x6f.
		int i = length - 1;
		while (i >= 0)
		{
			char current = text.charAt(i);
			int next = i - 1;
			chars[i] = (char) (current ^ 0x5e);
			// An odd length ends here after index 0 took 0x5e; an even length ends when i drops
			// below 0 after index 0 took 0x6f.
			if (next < 0)
			{
				break;
			}
			i = next - 1;
			chars[next] = (char) (text.charAt(next) ^ 0x6f);
		}
		return new String(chars);
	}
	

	/// Gets the certificates.
	public X509Certificate2Collection getCertificates()
	{
		return certificates;
	}


	/// Gets the revocation information.
	public AttributeCollection2 getRevocationInfo()
	{
		return revocationInfo;
	}


	/// Adds the certificate of a recipient to the chain builder and rebuilds the chain.
	public void addCertificateData(CertificateRecipient certificate)
	{
		if (certificate == null)
		{
			throw new NullValueException(PdfGraphicsUtils.decodeString(""));
		}
		// Any runtime failure, including a CryptoException from buildChain, is rethrown as a new
		// CryptoException that carries only its message.
		try
		{
			X509Entry asn1Cert = CryptoKeyConverter.toCertificateEncoding(certificate.getCertificate());

			// buildChain runs right after each single add, so every call rebuilds the chain and
			// consumes the current credential.
			chainBuilder.addCertificate(asn1Cert);
			buildChain();

		}
		catch(RuntimeException e)
		{
			throw new CryptoException(e.getMessage());
		}
	}

	/// Adds the certificates of all recipients to the chain builder and rebuilds the chain.
	public void addCertificateDataList(RecipientList certificates)
	{
		if (certificates == null)
		{
			throw new NullValueException(StringDecoder.decodeString(""));
		}
		try
		{
			// Every element must be a CertificateRecipient. The chain is rebuilt once, after all
			// certificates are added, and an empty list still triggers a build.
			Iterator iterator = certificates.iterator();
			while (iterator.hasNext())
			{
				CertificateRecipient recipient = (CertificateRecipient)iterator.next();
				
				X509Entry asn1Cert = CryptoKeyConverter.toCertificateEncoding(recipient.getCertificate());
				
				chainBuilder.addCertificate(asn1Cert);
			}
			
			buildChain();
		}
		catch(RuntimeException e)
		{
			throw new CryptoException(e.getMessage());
		}
	}

	/// Selects the certificate to be used for signing.
	public void selectCertificate(EncodedBlock3 resources, X509Certificate2Collection certificates)
	{
		if (resources == null)
		{
			throw new NullValueException(PdfGraphicsUtils.decodeString(""));
		}
		if (certificates == null)
		{
			throw new NullValueException(StringDecoder.decodeString(""));
		}
		// Both arguments are required here, unlike selectFromCertificates and
		// selectFirstCertificate, which pass null for one or both.
		findSigningCertificate(resources, certificates);

	}

	/// Locates the signing certificate.
	public void findSigningCertificate(EncodedBlock3 resources, X509Certificate2Collection certificates)
	{
		// Requires a chain from addCertificateData, addCertificateDataList or loadFromBytes.
		if (chain == null)
		{
			throw new InvalidStateException(PdfGraphicsUtils.decodeString(""));
		}
		try
		{
			// Opened writable (flag 1) so the given certificates can be added; the store must then
			// list at least one certificate, or signing fails.
			store.open(1);
			if (certificates != null)
			{
				store.addCertificates(certificates);
			}
			if (store.getCertificates().size() == 0)
			{
				throw new CryptoException(StringDecoder.decodeString(""));
			}
			// Closing empties the store's list; findCertificate reopens the store for each
			// qualifying signer.
			store.close();
			
			
			// Marks whether the current signer passes the filter; it is reset after each signer
			// that did not end the search.
			boolean subFound = false;

			for(ResourceWrapper wrap : (ICollection<ResourceWrapper>) chain.getSignerInfos().getSigners()) {
				
				if (resources != null)
	            {
					// Type 1 filters carry an IssuerName. The issuer must equal the signer's
					// issuer text, and the serial must equal the signer's serial bytes as hex;
					// both serials are upper-cased, so letter case in the hex does not matter.
					if (resources.getSignerId().getType() == 1)
					{
						// match issuer and serial number
						if (StringUtils2.equalsNullSafe(
								TypeUtil.cast(resources.getSignerId().getValue(),
										IssuerName.class).getIssuer(), 
										wrap.getResources().getIssuer().toString())) {
							
							if (StringUtils2.equalsNullSafe(
									StringUtils2.toUpperInvariant(TypeUtil.cast(resources.getSignerId().getValue(),
											IssuerName.class).getSerialNumber()), 
											StringUtils2.toUpperInvariant(
													HexCodec.toHexString(wrap.getResources().getSerialNumber().toByteArray())))) 
												subFound = true;
						}
						
					}
					else {
						if (resources.getSignerId().getValue() == wrap.getResources().getSubjectKeyId())
							subFound = true;
					}
	            }
				else {
					// With no filter every signer qualifies, so the first signer whose certificate
					// is in the store is the one used.
					subFound = true;
				}
				if (subFound) {
					// The key pair comes from the certificate's WRa(); its second element signs
					// the signer entry, and the result becomes the new credential.
					X509Certificate2 signer = findCertificate(wrap);
			        if (signer != null)
			        {
			        	AsymmetricKey keys = 
			        			CryptoKeyConverter.extractKeyPair(signer.WRa()).getSecond();
			        	credential = new Credential(wrap.signWith(keys));
			        						        	        	        
			            return;
			        }
			        // a signer matched by the filter ends the search even without a certificate
			        if (resources != null)
			            return;
				}

				subFound = false;
			}
		}
		catch(RuntimeException e)
		{
			throw new CryptoException(e.getMessage());
		}
		// Reached when no signer qualified, or when no filter was given and no qualifying signer's
		// certificate was found in the store.
		throw new CryptoException(PdfGraphicsUtils.decodeString(""));
	}

	/**
	 * Reopens the store read-only (flag 0) and searches its list; every return path closes the
	 * store first.
	 */
	private X509Certificate2 findCertificate(ResourceWrapper wrap) {
		
		store.open(0);

		// When both serial and issuer are set, a certificate matches if its issuer equals the
		// signer's issuer as a DistinguishedName and its BeB() text equals the signer's serial as
		// hex, ignoring case. Otherwise the subject key identifier is compared.
		if (wrap.getResources().getSerialNumber() != null && 
		
			wrap.getResources().getIssuer() != null) {
		
			for(X509Certificate2 cert : (Iterable<X509Certificate2>) store.getCertificates()) {
					
				if (DistinguishedName.getInstance(cert.rdB().getIssuer().getEncoded()).equals(
					DistinguishedName.getInstance(wrap.getResources().getIssuer())))  {
					
				    if (StringUtils2.equalsNullSafe(StringUtils2.toUpperInvariant(cert.BeB()),
																StringUtils2.toUpperInvariant(
																	HexCodec.toHexString(wrap.getResources().getSerialNumber().toByteArray())))) {
					
					store.close();
					return cert;
				    }
				}
			}	
			
			store.close();
			return null;
		}
		else {
		
			byte[] key_id = wrap.getResources().getSubjectKeyId();
	
			for(X509Certificate2 cert : (Iterable<X509Certificate2>) store.getCertificates()) {
				
				// The identifier is recomputed for each certificate; a failure escapes as
				// CryptoException.
				byte[] subject_key = computeKeyIdentifier(cert.rdB());
				
				// Example: a 20-byte key id matches a 20-byte computed identifier here. A 22-byte
				// key id fails this check and is compared by the next one from its offset 2.
				if (key_id.length == subject_key.length && 
					regionsEqual(key_id, 0, subject_key, 0, subject_key.length) 
					) {
					
						store.close();
						return cert;
				}
				
				// the key id may carry a two-byte prefix
				if (key_id.length - 2 == subject_key.length && 
					regionsEqual(key_id, 2, subject_key, 0, subject_key.length) 
					) {
					
						store.close();
						return cert;
				}					
			}
		}

		store.close();
		return null;
	}

	/**
	 * Returns the identifier stored in the entry's extension when that extension is present;
	 * otherwise it derives one by hashing the encoded public-key structure. Any failure is
	 * rethrown as CryptoException with the original message.
	 */
	private static byte[] computeKeyIdentifier(StoreEntry keyEntry)
    {
		try {
        Extension ext = keyEntry.getExtensions().getExtensionByOid("");
        byte[] key_identifier;
        if (ext != null)
        {
            // The extension's octets are parsed as one DER node, and only its content, without tag
            // and length, becomes the identifier.
            DerNode str = new DerNode(ext.getValue().getOctets());
            key_identifier = str.getContent();
        }
        else
        {
        	// no extension: hash the encoded public key info
        	// (a SEQUENCE of the algorithm SEQUENCE and the key as BIT STRING)
        	DerNode sequence = new DerNode((byte) 48);
			
			DerNode algorithmSequence = sequence.add(new DerNode((byte) 48));
	
			// The OID comes from the entry's key-algorithm name, and the key parameters follow it
			// in the same inner sequence.
			algorithmSequence.add(new DerNode(AlgorithmOids2.getOid(keyEntry.getKeyAlgorithm())));
			algorithmSequence.add(new DerNode(keyEntry.getKeyParameters()));
			
			// the leading zero byte counts the unused bits of the bit string
			byte[] keyBytes = keyEntry.getPublicKey();			
			// Example: a 270-byte key gives 271 bytes of bit-string content, whose first byte
			// keeps the new array's default 0.
			byte[] keyBytesWithPadding = new byte[1 + keyBytes.length];
			ArrayBase2.copyElementsChecked(ArrayBase2.asVector(keyBytes), 0, ArrayBase2.asVector(keyBytesWithPadding), 1, keyBytes.length);		
			sequence.add(new DerNode((byte) 3, keyBytesWithPadding));

			final SHA1 sha1 = SHA1.xY();
    
		    // The whole outer SEQUENCE, tag and length included, is encoded and passed to the SHA1
		    // instance, and its result is the identifier.
		    key_identifier = sha1.oCB(sequence.getEncoded());
        }
        return key_identifier;
		}
		catch(Exception ex) {
			throw new CryptoException(ex.getMessage());
		}
    }


	/// Gets the settings, creating them if none are set.
	public EncodedBytes getSettings()
	{
	    if (settings == null)
	    {
	        settings = new EncodedBytes();
	    }
	    return settings;
	}


	/// Selects the certificate from the given list to be used for signing the document.
	public void selectFromCertificates(X509Certificate2Collection certificate)
	{
		
		if (certificate == null)
		{
			throw new NullValueException(PdfGraphicsUtils.decodeString(""));
		}
		// With a null filter any signer qualifies, and the given certificates are added to the
		// store before the search.
		findSigningCertificate(null, certificate);
	}


	/// Selects the first signing certificate found in the store.
	public void selectFirstCertificate()
	{
		// With both arguments null, no certificates are added, so the store must already list at
		// least one, and any signer qualifies.
		findSigningCertificate((EncodedBlock3)null, (X509Certificate2Collection)null);
	}


	/// Gets the value that is used for signing the document.
	public int  getMode()
	{
		return mode;
	}


	/// Selects the certificate from the store using the filter.
	public void selectCertificateByFilter(EncodedBlock3 resources)
	{
		if (resources == null)
		{
			throw new NullValueException(StringDecoder.decodeString(""));
		}
		// No certificates are added, so only what the store already lists is searched. A matching
		// signer without a stored certificate ends the search unsigned.
		findSigningCertificate(resources, (X509Certificate2Collection)null);
	}
	
	/**
	 * Loads the chain from its encoded form and reads the signer entries.
     * @param data the encoded data
     */
	
	public void loadFromBytes(byte[] data) {
		
		if (data == null) {
			throw new NullValueException(StringDecoder.decodeString(""));
		}
		try {
			// Replaces any earlier chain. The credential, settings, revocation data and mode are
			// overwritten below, but entries are only appended to, never cleared.
			chain = new com.spire.pdf.packages.CertificateChain(data);
	
			SignedContent sp = SignedContent.getInstance(chain.content.getData());

			// The credential takes the content type's OID as its ConfigData and the raw content
			// octets as its data.
			credential = new Credential(
					new ConfigData(sp.getContentInfo().getContentType().getId()),
					sp.getContentInfo().getContent().getOctets()); 
	
			settings.setData(chain.getDigestAlgorithm().getParameters().toAsn1Object().getEncoded());
			
			Asn1Set si_set = sp.getSignerInfos();
			
	        // Elements whose tagged choice is not a SignatureInfo are skipped without error.
	        for (int i = 0; i != si_set.size(); i++) {

	        	TaggedObject3 taggedObject = TaggedObject3.getInstance(si_set.getElementAt(i));
	        	
	        	if (TypeUtil.isInstance(taggedObject.getChoice(), SignatureInfo.class)) {
	        	
	        		// The tag's value becomes the entry's selector, unless the signer is
	        		// identified by key id, in which case it is set to 2 below.
	        		int select = taggedObject.getValue().getValue().intValue();
	        		
	        		SignatureInfo si = (SignatureInfo) taggedObject.getChoice();
	        		
	        		byte[] sigData = si.getParams().getOctets();
	        			        		
	        		EncodedBytes identifier = new EncodedBytes(new ConfigData(si.getSubject().getAlgorithm().getId()));
	        		// An ASN.1 NULL parameter leaves the identifier without data; any other
	        		// parameter is stored in its encoded form.
	        		if ( !TypeUtil.isInstance( si.getSubject().getParameters(), Asn1Null.class) )
	        			identifier.setData(si.getSubject().getParameters().toAsn1Object().getEncoded());
	        	
	        		AlgorithmHolder algoId = si.getAlgorithm();
	        		
	        		SignerDocument signDocument;

	        		// An algorithm/integer pair means identification by issuer and serial, giving
	        		// document type 1. Otherwise the object must be octets, which are taken as a
	        		// subject key id and stored as upper-case hex with type 2.
	        		if (TypeUtil.isInstance(algoId.toDerObject(), AlgorithmIntegerPair.class)) {
	
	        			DistinguishedName algo = ((AlgorithmIntegerPair)algoId.toDerObject()).getAlgorithm();
	        			IntegerValue serial = ((AlgorithmIntegerPair)algoId.toDerObject()).getValue();

	        			IssuerName issuer_name = createIssuerName(algo.toString(), 
	        				serial.getValue().toByteArray()).Clone();
	        				signDocument = new SignerDocument(1, TypeUtil.box(issuer_name));
	        		}
	        		else {
	        			byte subjectkeyIdAsBytes[] = ((Asn1Octets)algoId.toDerObject()).getOctets();
	        			signDocument = new SignerDocument(2, 
	        					StringUtils2.toUpperInvariant(HexCodec.toHexString(subjectkeyIdAsBytes)));
	        			select = 2;
	        		}
	        		SignerEntry signerEntry = new SignerEntry(sigData,identifier,signDocument,select);
	        		entries.add(signerEntry);
	        	}
	        }	
	        revocationInfo = CryptoKeyConverter.toAttributeSet(chain.getRevocationData());
	        // A loaded chain always reports mode 0, whatever version constructed this signer.
	        mode = 0;
		}
		catch(Exception ex) {
			throw new CryptoException(ex.getMessage());
		}
	}
	
    /**
     * Gets the current credential's bytes.
     * @return the credential bytes
     */
	
	public byte[] getCredentialBytes() {
		
		// Throws until a chain exists; after that it returns the credential set by the last build,
		// load or signing.
		if (chain == null) {
			throw new InvalidStateException(StringDecoder.decodeString(""));
		}
		try {
			return credential.getData();
		}
		catch (RuntimeException ex) {
			throw new CryptoException(ex.getMessage());
		}
	}
	
    /**
     * Gets the credential, creating an empty one if none is set.
     * @return the credential
     */
	
	public Credential getCredential() {
		
		if (credential == null)
			credential = new Credential(new ConfigData(""), new byte[0]);
		
		return credential;
	}
	
	/**
	 * Gets the signature entries of the document.
	 * @return the signatureEntries
	 */
	
	public SignerEntries getEntries() {
		return entries;
	}
	
	/// Always throws: one exception for an empty credential, another otherwise.
	public void checkCredentialEmpty() {
		if (credential == null || credential.getData() == null || credential.getData().length == 0)
    	{
        	throw new CryptoException(PdfGraphicsUtils.decodeString(""));
    	}
		
		throw new UnsupportedFeatureException(StringDecoder.decodeString(""));
	}

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decryptString(String value) {
        return value;
    }
}
