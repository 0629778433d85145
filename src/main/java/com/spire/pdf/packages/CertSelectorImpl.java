/*
 * Decides whether a CertPathCandidate meets a set of optional criteria: an exact certificate,
 * serial number, issuer, subject, a date it must be valid on, and sets of policy and key-purpose
 * ids. Criteria left null or empty are not applied. matches tests the rest in a fixed order and
 * returns false at the first that fails. Ids can be given as GeneralName objects or as encoded
 * bytes, which are parsed into GeneralName, so each set compares like with like.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class CertSelectorImpl implements CertMatcher
{
    private CertPathCandidate certificate;
    private BigInteger serialNumber;
    private CertificateMatcher2 issuer;
    private X500CertificateSelector subject;
    private Date validityDate;
    private Collection policyIds = new HashSet();
    private Collection keyPurposeIds = new HashSet();

    /**
     * Builds a fresh set of GeneralName objects from the ids. GeneralName elements are kept as
     * they are. Any other element must be a byte[] encoding: other types throw ClassCastException,
     * and bad encodings throw IOException. Null or empty input gives an empty set, and equal names
     * collapse into one entry.
     */
    private Set normalizeSet(Collection ids)
		throws IOException
	{
		if (ids == null || ids.isEmpty())
			return new HashSet();
		Set set = new HashSet();
		for (Iterator i = ids.iterator(); i.hasNext();)
		{
			Object o = i.next();
			if (o instanceof GeneralName)
			{
				set.add(o);
			}
			else
			{
				set.add(GeneralName.getInstance(AsnObject.fromByteArray((byte[])o)));
			}
		}
		return set;
	}

	/**
	 * Returns a read-only view of the current set, so later adds show through it. A later
	 * setPolicyIds replaces the set, and the old view keeps the old contents.
	 */
	public Collection getPolicyIds()
	{
		return Collections.unmodifiableCollection(policyIds);
	}

	public Collection getKeyPurposeIds()
	{
		return Collections.unmodifiableCollection(keyPurposeIds);
	}

	public CertPathCandidate getCertificate()
	{
		return certificate;
	}

	public BigInteger getSerialNumber()
	{
		return serialNumber;
	}

	public CertificateMatcher2 getIssuer()
	{
		return issuer;
	}

	public X500CertificateSelector getSubject()
	{
		return subject;
	}

	/**
	 * Returns a copy so callers cannot change the stored date; setValidityDate copies the incoming
	 * date for the same reason.
	 */
	public Date getValidityDate()
	{
		return (validityDate != null) ? new Date(validityDate.getTime()) : null;
	}

	public void setCertificate(CertPathCandidate cert)
	{
		certificate = cert;
	}

	public void setSerialNumber(BigInteger serial)
	{
		this.serialNumber = serial;
	}

	public void setIssuer(CertificateMatcher2 issuer)
	{
		this.issuer = issuer;
	}

	public void setSubject(X500CertificateSelector subject)
	{
		this.subject = subject;
	}

	public void setValidityDate(Date date)
	{
		if (date != null)
		{
			validityDate = new Date(date.getTime());
		}
		else
		{
			validityDate = null;
		}
	}

	public void setKeyPurposeIds(Collection ids)
		throws IOException
	{
		keyPurposeIds = normalizeSet(ids);
	}

	public void addKeyPurposeId(GeneralName id)
	{
		keyPurposeIds.add(id);
	}

	public void addKeyPurposeIdBytes(byte[] id)
		throws IOException
	{
		addKeyPurposeId(GeneralName.getInstance(AsnObject.fromByteArray(id)));
	}

	public void setPolicyIds(Collection ids)
		throws IOException
	{
		policyIds = normalizeSet(ids);
	}

	public void addPolicyId(GeneralName id)
	{
		policyIds.add(id);
	}

	public void addPolicyIdBytes(byte[] id)
		throws IOException
	{
		addPolicyId(GeneralName.getInstance(AsnObject.fromByteArray(id)));
	}

	@Override
	public boolean matches(Object obj)
	{
		boolean result = false;
		if (!(obj instanceof CertPathCandidate))
		{
			return result;
		}
		
		CertPathCandidate cert = (CertPathCandidate)obj;

		// A null criterion is skipped; the first criterion that is set and differs makes the
		// method return false.
		if (certificate != null && !certificate.equals(cert))
		{
			return result;
		}

		if (serialNumber != null && !cert.getSerialNumber().equals(serialNumber))
		{
			return result;
		}

		if (issuer != null && !cert.getIssuer().equals(issuer))
		{
			return result;
		}

		if (subject != null && !cert.getSubject().equals(subject))
		{
			return result;
		}

		// Either exception from checkValidity means the certificate is not valid on the chosen
		// date, so it does not match.
		if (validityDate != null)
		{
			try
			{
				cert.checkValidity(validityDate);
			}
			catch (CertificateExpiredException e)
			{
				return result;
			}
			catch (CertificateNotYetValidException e)
			{
				return result;
			}
		}

		// The extension is read only when an id criterion is set. If the certificate lacks the
		// extension, the id criteria are not applied and the certificate matches.
		if (!policyIds.isEmpty() || !keyPurposeIds.isEmpty())
		{
			byte[] extensionValue = cert.getExtensionValue(Asn1Tagged.EXTENDED_KEY_USAGE.getId());
			if (extensionValue != null)
			{
				CiaSequence ciaseq;
				try
				{
					// The stored extension value is an octet string that wraps the encoding, so it
					// is unwrapped before the inner object is parsed. Malformed data makes the
					// method return false instead of throwing.
					ciaseq = CiaSequence.getInstance(new ParserStream(((ByteStream2)ByteStream2.fromByteArray(extensionValue)).getOctets())
						.readObject());
				}
				catch (IOException ex)
				{
					return result;
				}
				catch (IllegalArgumentException ex)
				{
					return result;
				}
				AttributeSequence[] aSeq = ciaseq.getCias();
				boolean found = result;
				// Policy ids are compared with the first choice of each element, and key-purpose
				// ids with the second. Each non-empty set needs at least one hit somewhere in the
				// sequence.
				if (!policyIds.isEmpty())
				{
					for (int i = 0; i < aSeq.length; i++)
					{
						TaggedChoice[] seqObjs = aSeq[i].toArray();
						for (int j = 0; j < seqObjs.length; j++)
						{
							if (policyIds.contains(GeneralName.getInstance(seqObjs[j].getFirstChoice())))
							{
								found = true;
								break;
							}
						}
					}
					if (!found)
					{
						return result;
					}
				}
				// found is reset here so that a policy hit cannot also satisfy the key-purpose
				// check.
				found = result;
				if (!keyPurposeIds.isEmpty())
				{
					for (int i = 0; i < aSeq.length; i++)
					{
						TaggedChoice[] o = aSeq[i].toArray();
						for (int j = 0; j < o.length; j++)
						{
							if (keyPurposeIds.contains(GeneralName.getInstance(o[j].getSecondChoice())))
							{
								found = true;
								break;
							}
						}
					}
					if (!found)
					{
						return result;
					}
				}
			}
		}
		return true;
	}

	@Override
	public Object clone()
	{
		CertSelectorImpl copy = new CertSelectorImpl();
		copy.certificate = certificate;
		// The validity date goes through its getter, so the copy holds its own Date object.
		copy.validityDate = this.getValidityDate();
		copy.issuer = issuer;
		copy.subject = subject;
		copy.serialNumber = serialNumber;
		copy.keyPurposeIds = this.getKeyPurposeIds();
		copy.policyIds = this.getPolicyIds();
		return copy;

	}
}
