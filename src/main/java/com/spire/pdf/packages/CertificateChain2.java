/*
 * Loads certificates and private keys from DER-encoded input. Each constructor first tries to walk
 * the input as a tree of typed bags, some of them decrypted with the password, collecting
 * certificates into one collection and RSA keys into another. If that walk throws for any reason,
 * the whole input is loaded as a single certificate instead. Both paths add to the same two
 * collections, so entries a failed walk has already added stay alongside the fallback result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

public class CertificateChain2 extends DerNode
{
	private static final String KEY_BAG_TYPE = "";
	private static final String SHROUDED_KEY_BAG_TYPE = "";
	private static final String CERT_BAG_TYPE = "";
	private static final String DATA_TYPE = "";
	private static final KeywordTable TYPE_TABLE = new KeywordTable(KEY_BAG_TYPE, SHROUDED_KEY_BAG_TYPE, CERT_BAG_TYPE, DATA_TYPE, "");
	private String password;
	private int version;
	/**
	 * Despite its name, this holds private keys: RSA keys from shrouded key bags and the private
	 * key of a certificate loaded by the fallback path.
	 */
	private ArrayList extraCerts = new ArrayList();
	private X509CertificateCollection certificates = new X509CertificateCollection();

	/**
	 * @param mgr the source
	 * @param password the password
	 */
	public CertificateChain2(InputSource mgr, String password) throws Exception
	{
		super(mgr);
		if (mgr.isOpen())
		{
			mgr.readFrom(0L, 0);
		}
		// Any exception from the structured parse is swallowed here, and the raw source bytes are
		// then treated as one certificate.
		try
		{
			parseContent(password);
			return;
		}
		catch (Exception e)
		{
		}

		loadFromSource(mgr, password);
		return;
	}

	public CertificateChain2(String fileName, String password) throws Exception
	{
		super(fileName);
		try
		{
			parseContent(password);
			return;
		}
		catch (Exception e)
		{

		}
		loadFromFile(fileName, password);
		return;
	}

	public CertificateChain2(byte[] bytes, String password) throws Exception
	{
		super(bytes);
		try
		{
			parseContent(password);
			return;
		}
		catch (Exception e1)
		{
		}
		loadCertificate(bytes, password);
		return;
	}
	/**
	 * If the plain constructor throws CryptoException, it is retried once with the extra flag 2;
	 * any other exception, or a second failure, propagates to the caller.
	 */
	private void loadCertificate(byte[] data, String password)
	{
		X509Certificate2 created = null;
		{
			try
			{
				created = new X509Certificate2(data, password);
			}
			catch (CryptoException ex)
			{
				created = new X509Certificate2(data, password, 2);
			}
		}
		X509Certificate2 value = created;
		certificates.addItem(value);
		// The certificate is added whether or not it carries a key. Its private key, when present,
		// goes into the key list.
		if (value.hasPrivateKey())
		{
			msArrayList.add(extraCerts, value.getPrivateKey());
		}

	}
	/**
	 * The password is stored before anything else because encodeSource, which the decryption steps
	 * call, reads it from this field.
	 */
	private void parseContent(String password) throws Exception
	{

		this.password = password;

		// The version is only the low byte of the first content byte, masked to the range 0–255.
		version = getByPath("").toBytes()[0] & (int)255;
		if (!"".equals(getByPath("").toOidString()))
		{
			throw new Exception(FontDescriptor.decode(""));
		}
		ReaderWrapper authSafe = new ReaderWrapper(getByPath(""));
		// Only the first child of the body is used. It is re-read as its own DER tree whose
		// children are the content entries.
		DerNode contents = new DerNode(authSafe.getBody().getChildAt(0).toBytes());
		if (contents.getChildCount() == 0L)
		{
			throw new Exception(FontDescriptor.decode(""));
		}
		DerNode bags = null;
		for (int i = 0; i < contents.getChildCount(); i++)
		{
			ReaderWrapper content = new ReaderWrapper(contents.getChildAt(i));
			// Indexes follow TYPE_TABLE order, so 3 is DATA_TYPE and 4 is the fifth entry. Any
			// other label aborts the parse, which sends the constructor to its fallback.
			switch (TYPE_TABLE.indexOf(content.getLabel()))
			{
			case 3:
				bags = new DerNode(content.getBody().getChildAt(0).toBytes());
				for (int j = 0; j < bags.getChildCount(); j++)
				{
					parseBag(bags.getChildAt(j));
				}
				break;
			case 4:
				EncryptedData encryptedData = new EncryptedData(content.getBody().getChildAt(0));
				// The decryptor takes the password bytes, the algorithm label, the first algorithm
				// parameter as bytes and the second as an int, together with the encrypted
				// content.
				FontDecryptor decryptor = new FontDecryptor(encodeSource(), encryptedData.getAlgorithm().getLabel(), encryptedData.getAlgorithm().getBody().getChildAt(0).toBytes(), encryptedData.getAlgorithm().getBody().getChildAt(1).toInt(), encryptedData.getContent());
				bags = new DerNode(decryptor.decrypt());
				for (int j = 0; j < bags.getChildCount(); j++)
				{
					parseBag(bags.getChildAt(j));
				}
				break;
			default:
				throw new IllegalArgumentException(FontDescriptor.decode(""));
			}
		}
	}
	private void parseBag(DerNode bag) throws Exception
	{
		DerNode bagValue = bag.getChildAt(1);
		// Bag types also use TYPE_TABLE order: 0 is KEY_BAG_TYPE, 1 is SHROUDED_KEY_BAG_TYPE and 2
		// is CERT_BAG_TYPE. Plain key bags are skipped.
		switch (TYPE_TABLE.indexOf(bag.getChildAt(0).toOidString()))
		{
		case 0:
			break;
		case 1:
			Type1FontData shroudedKey = new Type1FontData(bagValue.toBytes());
			PrivateKeyInfo keyInfo = new PrivateKeyInfo(shroudedKey.decrypt(encodeSource()));
			// The first byte of the decrypted key data selects the branch. 48 is the DER SEQUENCE
			// tag and is read as an RSA key; 2, the DER INTEGER tag, and any other value throw.
			// Every branch returns or throws, so control never reaches case 2.
			switch (keyInfo.getKeyData()[0])
			{
			case 48:
				msArrayList.add(extraCerts, keyInfo.toRsaKey());
				return;
			case 2:
				throw new Exception(FontDescriptor.decode(""));
			default:
				throw new CryptoException(FontDescriptor.decode(""));
			}
		case 2:
			ReaderWrapper certBag = new ReaderWrapper(bagValue.getChildAt(0));
			// A certificate bag whose inner label differs from the expected constant is rejected
			// rather than skipped.
			if (!"".equals(certBag.getLabel()))
			{
				throw new UnsupportedFeatureException(FontDescriptor.decode(""));
			}
			X509Certificate certificate = new X509Certificate(certBag.getBody().getChildAt(0).toBytes());
			certificates.addItem(certificate);
			break;
		default:
			throw new ArgumentException(FontDescriptor.decode(""));
		}

	}
	private void loadFromSource(InputSource source, String password) throws Exception
	{
		// The size is cast to int, and the read is a single call expected to fill the whole
		// buffer.
		int size = (int)source.getSize();
		byte[] bytes = new byte[size];
		source.read(bytes, 0, size);
		loadCertificate(bytes, password);
	}

	private void loadFromFile(String fileName, String password) throws Exception
	{
		// The stream is closed in the finally block even when loading throws.
		FileStream stream = new FileStream(fileName, 3, 1);
		try
		{
			loadFromSource(stream, password);
		}
		finally
		{
			if (stream != null)
			{
				stream.close();
			}
		}
	}

	public X509CertificateCollection getCertificates()
	{
		return certificates;
	}

	/**
	 * @return the password as UTF-16 bytes, with a terminating zero character appended when missing
	 */
	public byte[] encodeSource()
	{
		if (password != null && password.length() != 0)
		{
			// Two bytes per char, plus one extra char when the password does not already end in
			// '\0'. For "ab", (1 + 2) << 1 gives 6 bytes: 4 are encoded and the last 2 stay zero
			// as the terminator. For "ab\0", 3 << 1 gives 6 bytes with no extra.
			byte[] bytes = new byte[(((password.charAt(password.length() - 1) != '\0' ? 1 : 0) & (int)255) + password.length()) << 1];
			CodePageEncoding.utf16BE().encodeStringRange(password, 0, password.length(), bytes, 0);
			return bytes;
		}
		// A null or empty password gives an empty array, not a lone terminator.
		return new byte[0];
	}

	/**
	 * Returns the live list, so callers see and can change the stored keys.
	 */
	public ArrayList getExtraCerts()
	{
		return extraCerts;
	}

	public int getVersion()
	{
		return version;
	}
}
