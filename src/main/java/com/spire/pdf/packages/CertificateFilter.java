package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Iterator;

public class CertificateFilter implements Matcher
{
	// fields

	private SignedDocument certificate;
	private SubjectName subjectName;
	private CertificateHolder policy;
	private ReferenceMatcher keyUsage;
	private BigInteger serialNumber;
	private HashItemSet requiredExtensions = new HashItemSet(),
		allowedExtensions = new HashItemSet();

	// ctors

	/** Creates a new certificate filter. */
	public CertificateFilter()
	{
	}

	/** Copy constructor. */
	private CertificateFilter(CertificateFilter other)
	{
		certificate = other.certificate;
		subjectName = other.subjectName;
		policy = other.policy;
		keyUsage = other.keyUsage;
		serialNumber = other.serialNumber;
		requiredExtensions = new HashItemSet(other.requiredExtensions);
		allowedExtensions = new HashItemSet(other.allowedExtensions);
	}

	// engine

	private HashItemSet buildSet(IEnumerable source)
	{
		HashItemSet value = new HashItemSet();
		if (source != null)
		{
			Iterator i = source.iterator();
			while (i.hasNext())
			{
				Object current = (Object)i.next();
				if (TypeUtil.isInstance(current, GeneralName.class))
				{
					value.add(current);
					continue;
				}
				try
				{
					byte[] datum = (byte[])(byte[])current;
					AsnObject object = AsnObject.fromByteArray(datum);
					GeneralName name = GeneralName.getInstance(object);
					value.add(name);
				}
				catch (IOException exception)
				{
					throw new CryptoException(exception.getMessage());
				}
			}
		}
		return value;
	}

	// required extension names

	/** Adds a required extension by name. */
	public void addRequiredExtension(GeneralName name)
	{
		requiredExtensions.add(name);
	}

	/** Names of which one must appear in the certificate's extension (if provided). */
	public IEnumerable getRequiredExtensions()
	{
		return new EnumerableWrapper(requiredExtensions);
	}

	/** Names of which one must appear in the certificate's extension (if provided). */
	public void setRequiredExtensions(IEnumerable names)
	{
		this.requiredExtensions = buildSet(names);
	}

	// simple gets

	public SubjectName getSubjectName()
	{
		return subjectName;
	}

	public void setPolicy(CertificateHolder value)
	{
		this.policy = value;
	}

	public void setCertificate(SignedDocument value)
	{
		this.certificate = value;
	}

	// allowed extensions

	/** Names of which one must appear in the certificate's extension (if provided). */
	public void setAllowedExtensions(IEnumerable names)
	{
		this.allowedExtensions = buildSet(names);
	}

	// matchers

	@Override
	public boolean matches(Object obj)
	{
		if (obj == null)
			throw new NullValueException("obj");
		SignedDocument sc = TypeUtil.cast(obj, SignedDocument.class);
		if (sc != null)
			if (certificate == null || certificate.equals(sc))
				if (serialNumber == null || sc.getSerialNumber().equals(serialNumber))
					if (policy == null || sc.getIssuer().equals(policy))
						if (keyUsage == null || sc.getCrlCertificates().equals(keyUsage))
							if (subjectName == null || sc.isValidAt(subjectName.getName().Clone()))
							{
								if (allowedExtensions.size() > 0 || requiredExtensions.size() > 0)
								{
									Asn1Octets extensionValue = sc.getExtensionValue(AttributeTable2.TARGET_INFORMATION.getId());

									if (extensionValue == null)
										return true;

									TargetInformation extensions;
									try
									{
										AsnObject ai = AsnObject.fromByteArray(extensionValue.getOctets());
										extensions = TargetInformation.getInstance(ai);
									}
									catch (Exception exception)
									{
										return false;
									}

									AttributeSequence[] crons = extensions.getSequences();

									if (allowedExtensions.size() > 0)
									{
										boolean matchingNameFound = false;
										for (int i = 0; i < crons.length && !matchingNameFound; i++)
										{
											TaggedChoice[] names = crons[i].toArray();

											for (int j = 0; j < names.length; j++)
											{
												GeneralName genName = names[j].getFirstChoice();
												if (genName != null && allowedExtensions.contains(genName))
												{
													matchingNameFound = true;
													break;
												}
											}
										}
										if (!matchingNameFound)
											return false;
									}

									if (requiredExtensions.size() > 0)
									{
										boolean matchingNameFound = false;
										for (int i = 0; i < crons.length && !matchingNameFound; i++)
										{
											TaggedChoice[] names = crons[i].toArray();

											for (int j = 0; j < names.length; j++)
											{
												GeneralName genName = names[j].getSecondChoice();
												if (genName != null && requiredExtensions.contains(genName))
												{
													matchingNameFound = true;
													break;
												}
											}
										}
										if (!matchingNameFound)
											return false;
									}
								}

								return true;
							}
		return false;
	}

	// subject name

	public void setSubjectName(SubjectName value)
	{
		this.subjectName = value;
	}

	/** Adds a required extension by byte array. */
	public void addRequiredExtensionBytes(byte[] name)
	{
		try
		{
			AsnObject o = AsnObject.fromByteArray(name);
			GeneralName gn = GeneralName.getInstance(o);
			addRequiredExtension(gn);
		}
		catch (IOException exception)
		{
			throw new CryptoException(exception.getMessage());
		}
	}

	/** Names of which one must appear in the certificate's extension (if provided). */
	public IEnumerable getAllowedExtensions()
	{
		return new EnumerableWrapper(allowedExtensions);
	}

	public SignedDocument getCertificate()
	{
		return certificate;
	}

	// overrides

	@Override
	public Object deepClone()
	{
		return new CertificateFilter(this);
	}

	// legacy gets

	/** Must equal the certificate's value (if provided). */
	public CertificateHolder getPolicy()
	{
		return policy;
	}

	/** Must equal the certificate's value (if provided). */
	public ReferenceMatcher getKeyUsage()
	{
		return keyUsage;
	}

	/** @deprecated Use {@link #setSubjectName} instead */
	@Deprecated
	public void setSubjectNameLegacy(SubjectName subjectName)
	{
		this.subjectName = subjectName;
	}

	// serial number

	/** The serial number of the certificate must match the filter. */
	public BigInteger getSerialNumber()
	{
		return serialNumber;
	}

	/** Adds an allowed extension by byte array. */
	public void addAllowedExtensionBytes(byte[] name)
	{
		try
		{
			AsnObject o = AsnObject.fromByteArray(name);
			GeneralName gn = GeneralName.getInstance(o);
			addAllowedExtension(gn);
		}
		catch (IOException exception)
		{
			throw new CryptoException(exception.getMessage());
		}
	}

	/** Adds an allowed extension by name. */
	public void addAllowedExtension(GeneralName name)
	{
		allowedExtensions.add(name);
	}

	/** @deprecated Use {@link #getSubjectName} instead */
	// subject name legacy

	@Deprecated
	public SubjectName getSubjectNameLegacy()
	{
		return subjectName;
	}

	public void setSerialNumber(BigInteger value)
	{
		this.serialNumber = value;
	}

	// key usage

	public void setKeyUsage(ReferenceMatcher value)
	{
		this.keyUsage = value;
	}
}
