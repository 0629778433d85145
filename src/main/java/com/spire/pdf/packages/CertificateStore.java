/*
 * Keeps an in-memory list of X509Certificate2 objects that mirrors a store opened from the
 * current-user or local-machine provider. open loads every provider entry, hands each entry's
 * private key to its certificate through LDB, and records the flags; close drops the store and
 * empties the list. Adding and removing need an open store whose flags have bit 1 set. They save
 * to or delete from the provider, and they update the list in a finally block, so the list changes
 * even when the provider call throws.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;

import java.util.Iterator;

public final class CertificateStore {
	private static final KeywordTable EMPTY_NAME = new KeywordTable("");


	/// Initializes a new instance of the CertificateStore class.
	public CertificateStore() {
		this("", 1);
	}

	public CertificateStore(int storeLocation)
	{
		this("", storeLocation);
	}

	public CertificateStore(String name)
	{
		this(name, 1);
	}


	public CertificateStore(String name, int storeLocation)
	{

		// Location 1 selects the current-user provider and 2 the local machine; any other value is
		// rejected before a field is set.
		if (storeLocation < 1 || storeLocation > 2)
		{
			throw new ArgumentException(CryptoBuilder.decodeString(""));
		}

		this.storeName = name;
		this.location = storeLocation;
	}


	/// Initializes a new instance of the CertificateStore class with the specified storeName and storeLocation.
	public CertificateStore(short storeName)
	{
		this(storeName, 1);
	}

	public CertificateStore(short storeName, int storeLocation)
	{
			
		// Store numbers run from 1 to 8, and every number except 3 is resolved to a name through
		// ShortTags.
		if (storeName < 1 || storeName > 8)
		{
			throw new ArgumentException(CryptoBuilder.decodeString(""));
		}
		if (storeLocation < 1 || storeLocation > 2)
		{
			throw new ArgumentException(StoreMessages.decodeString(""));
		}

		switch (storeName)
		{
			case 3: 
				this.storeName = "";
	            break;

			default:
				this.storeName = ClassNameResolver.resolveName(ShortTags.class, storeName);
	            break;
		}
		this.location = storeLocation;
	}


	/// Returns true if the certificate is already stored; otherwise removes a stored certificate it matches.
	private boolean replaceIfExists(X509Certificate2 pCert)
	{

		if (store == null || certificates == null)
		{
			return false;
		}

		if (pCert == null)
		{
			return false;
		}

		// Holds the last listed certificate that EeB-matches the argument. If no match has an
		// equal GFB(), that last match is removed from the store and the list, and false tells the
		// caller to save the new certificate.
		X509Certificate2 list = null;
		Iterator iterator = certificates.iterator();
		while (iterator.hasNext())
		{
			X509Certificate2 current = (X509Certificate2)iterator.next();
			if (pCert.EeB(current))
			{
				if (pCert.GFB() == current.GFB())
				{
					return true;
				}
				list = current;
			}
		}
		if (list != null)
		{
			removeCertificate(list);
		}
		return false;
	}


	/// Verifies if X509Certificate already exists in collection.
	private boolean containsCertificate(X509Certificate2 pCert)
	{
		if (store == null || certificates == null)
		{
			return false;
		}
		if (pCert == null)
		{
			return false;
		}
		Iterator iterator = certificates.iterator();
		while (iterator.hasNext())
		{
			X509Certificate2 current = (X509Certificate2)iterator.next();
			if (pCert.EeB(current))
			{
				return true;
			}
		}
		return false;
	}


	private boolean  isOpen()
	{
		return store != null;
	}


	private StoreProvider getStoreProvider()
	{
		return (location == 1) ? StoreProvider.currentUser() : StoreProvider.localMachine();
	}


	/**
	 * Bit 1 of the open flags grants writing: open(0) is read-only, while open(1) and open(5) are
	 * writable.
	 */
	private boolean isReadOnly()
	{
		return (flags & 1) == 0;
	}


	/// Closes the instance of the CertificateStore if open.
	public void close()
	{
		// Dropping the store makes isOpen false, so every add or remove throws until open is
		// called again.
		store = null;
		if (certificates != null)
		{
			certificates.clear();
		}
	}


	/// Gets a collection of certificates.
	/// <returns>X509Certificate2Collection</returns>
	public X509Certificate2Collection getCertificates()
	{
		// Created lazily. While the store is closed the list is emptied on every call, so a closed
		// store reports no certificates.
		if (certificates == null)
		{
			certificates = new X509Certificate2Collection();
		}
		else if (store == null)
		{
			certificates.clear();
		}
		return certificates;
	}


	/// Gets the default flags.
	public LongWrapper getDefaultFlags()
	{
		return LongWrapper.EMPTY;
	}


	/// Adds a X509Certificate2 certificate to the store.
	/// <param name="certificate">X509Certificate2</param>
	public void addCertificate(X509Certificate2 certificate)
	{
		if (certificate == null)
		{
			throw new NullValueException(StoreMessages.decodeString(""));
		}
		if (!isOpen())
		{
			throw new CryptoException(StringUtils2.format(CryptoBuilder.decodeString("")));
		}
		if (isReadOnly())
		{
			throw new CryptoException(StringUtils2.format(StoreMessages.decodeString("")));
		}
		// A certificate already stored is left alone. Otherwise rdB() must be non-null and is
		// saved, and the finally block lists the certificate even if saving threw.
		if (!replaceIfExists(certificate))
		{
			try
			{
				if (certificate.rdB() == null)
				{
					throw new CryptoException(CryptoBuilder.decodeString(""));
				}
				store.saveKey(certificate.rdB());
			}
			finally
			{
				getCertificates().add(certificate);
			}
		}
	}


	public CertStore2 getStore() {
		return store;
	}


	/// Opens the instance of the CertificateStore.
	/// <param name="openFlags">Open flags.</param>
	public void open(int openFlags)
	{
		if (StringUtils2.isNullOrEmpty(storeName))
		{
			throw new CryptoException(StringUtils2.format(StoreMessages.decodeString("")));
		}
		String key;
		// A lookup result of 0 swaps the name for the fixed key; any other result opens the
		// provider store under the name itself.
		switch (CertificateStore.EMPTY_NAME.lookup(storeName))
		{
			case 0:
				key = "";
				break;

			default:
				key = storeName;
	            break;
		}

		// Example: flags 4 or 5 pass store_read false to the provider; flags 0 or 1 pass true.
		boolean store_read = ((openFlags & 4) != 4) ? true : false; // true unless flag 4 is set

		// A null store is rejected, and the flags keep their previous value because they are set
		// only after this check.
		store = getStoreProvider().openStore(key, store_read);
		if (store == null)
		{
			throw new CryptoException(StringUtils2.format(
					CryptoBuilder.decodeString(""), storeName));
		}
		flags = openFlags;
		// After close the list starts empty, so it then holds one certificate per provider entry,
		// in the provider's order.
		Iterator iterator = store.getCertificates().iterator();
		while (iterator.hasNext())
		{
			StoreEntry entry = (StoreEntry)iterator.next();
			X509Certificate2 cert = new X509Certificate2(entry.getEncoded());
			cert.LDB(entry.getPrivateKey());
			getCertificates().add(cert); 	
		}
	}


	/// Gets the name of the store
	public String getStoreName()
	{
		return storeName;
	}


	/// Gets the location of the store.
	public int getLocation()
	{
		return location;
	}


	/// Removes a X509Certificate2 certificate from the store.
	/// <param name="certificate">X509Certificate2</param>
	public void removeCertificate(X509Certificate2 certificate)
	{
		if (certificate == null)
		{
			throw new NullValueException(StoreMessages.decodeString(""));
		}
		if (!isOpen())
		{
			throw new CryptoException(StringUtils2.format(CryptoBuilder.decodeString("")));
		}
		// A certificate that is not listed is ignored without error, and the read-only check
		// applies only to listed ones.
		if (containsCertificate(certificate))
		{
			if (isReadOnly())
			{
				throw new CryptoException(StringUtils2.format(StoreMessages.decodeString("")));
			}
			try
			{
				store.deleteKey(new StoreEntry(certificate.xI()));
			}
			finally
			{
				getCertificates().remove(certificate);
			}
		}
	}


	/// Adds a collection of X509Certificate2 certificates to the store.
	/// <param name="certificates">X509Certificate2Collection.</param>
	public void addCertificates(X509Certificate2Collection certificates)
	{
		if (certificates == null)
		{
			throw new NullValueException(StoreMessages.decodeString(""));
		}
		// An empty collection does nothing, even on a closed or read-only store.
		if (certificates.size() != 0)
		{
			if (!isOpen())
			{
				throw new CryptoException(StringUtils2.format(CryptoBuilder.decodeString("")));
			}
			if (isReadOnly())
			{
				throw new CryptoException(StringUtils2.format(StoreMessages.decodeString("")));
			}
			Iterator iterator = certificates.iterator();
			while (iterator.hasNext())
			{
				X509Certificate2 certificate = (X509Certificate2)iterator.next();
				if (!replaceIfExists(certificate))
				{
					try
					{
						if (certificate.rdB() == null)
						{
							throw new CryptoException(CryptoBuilder.decodeString(""));
						}
						store.saveKey(certificate.rdB());
					}
					finally
					{
						getCertificates().add(certificate);
					}
				}
			}
		}
	}


	/// Removes a collection of X509Certificate2 certificates from the store.
	/// <param name="certificates">X509Certificate2Collection.</param>
	public void removeCertificates(X509Certificate2Collection certificates)
	{
		if (certificates == null)
		{
			throw new NullValueException(CryptoBuilder.decodeString(""));
		}
		if (certificates.size() != 0)
		{
			if (!isOpen())
			{
				throw new CryptoException(StringUtils2.format(StoreMessages.decodeString("")));
			}
			// Becomes true if any given certificate is listed. Every given certificate, listed or
			// not, is then deleted from the provider and removed from the list.
			boolean valid = false;
			Iterator iterator = certificates.iterator();
			while (iterator.hasNext())
			{
				X509Certificate2 certificate = (X509Certificate2)iterator.next();
				if (containsCertificate(certificate))
				{
					valid = true;
				}
			}
			if (valid)
			{
				if (isReadOnly())
				{
					throw new CryptoException(StringUtils2.format(CryptoBuilder.decodeString("")));
				}
				try
				{
					iterator = certificates.iterator();
					while (iterator.hasNext())
					{
						X509Certificate2 certificate = (X509Certificate2)iterator.next();
						store.deleteKey(new StoreEntry(certificate.xI()));
					}
				}
				finally
				{
					getCertificates().removeRange(certificates);
				}
			}
		}
	}

	/**
	 * Null while closed; isOpen tests it.
	 */
	private CertStore2 store;

	/// variable to hold the name of the store.
	private String storeName;

	/// variable to hold the location of the store.
	private int location;

	/// variable to hold the flags of the store.
	private int flags;

	/// holds a collection of X509Certificates.
	private X509Certificate2Collection certificates;
}
