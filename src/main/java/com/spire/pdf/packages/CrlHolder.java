/*
 * Holds the values of one status entry and turns them into a ProtectionEntry with buildCrl. The
 * constructor derives the TaggedChoice3 from crlDistPoint: null gives the default choice,
 * StatusUnknown gives tag 2 with NullParameters, and any other value is read as a PdfDate2 whose
 * date fills a CrlDistributionPoint.
 */
package com.spire.pdf.packages;

import java.util.Date;

public class CrlHolder
{
	public final SignedResponseBuilder issuer;

	public SigningKey builder;

	public TaggedChoice3 extensions;

	public DateValue thisUpdate;

	public DateValue nextUpdate;

	public ContextSource signer;

	public CrlHolder(SignedResponseBuilder issuer, SigningKey signatureAlgorithm, SignerBase crlDistPoint, Date thisUpdate, Date nextUpdate, ContextSource signer)
	{
		super();
		this.issuer = issuer;
		builder = signatureAlgorithm;
		if (crlDistPoint == null)
		{
			extensions = new TaggedChoice3();
		}
		else if (crlDistPoint instanceof StatusUnknown)
		{
			extensions = new TaggedChoice3(2, NullParameters.INSTANCE);
		}
		else
		{
			// A SignerBase that is neither null, StatusUnknown nor PdfDate2 fails here with
			// ClassCastException.
			final PdfDate2 pdfDate = (PdfDate2)crlDistPoint;
			if (pdfDate.hasSeconds())
			{
				// The seconds value is added through PrefixType.valueOf only when hasSeconds is
				// true; otherwise that slot is null.
				extensions = new TaggedChoice3(new CrlDistributionPoint(new DateValue(pdfDate.getDate()), PrefixType.valueOf(pdfDate.getSeconds())));
			}
			else
			{
				extensions = new TaggedChoice3(new CrlDistributionPoint(new DateValue(pdfDate.getDate()), null));
			}
		}

		this.thisUpdate = new DateValue2(thisUpdate);
		// nextUpdate is optional: a null date leaves the field null, and buildCrl passes that null
		// on.
		if (nextUpdate != null)
		{
			this.nextUpdate = new DateValue2(nextUpdate);
		}
		else
		{
			this.nextUpdate = null;
		}

		this.signer = signer;
	}

	public ProtectionEntry buildCrl() throws Exception
	{
		// Built in the order: primitive form of builder, status choice, thisUpdate, nextUpdate,
		// signer.
		return new ProtectionEntry(builder.toPrimitive(), extensions, thisUpdate, nextUpdate, signer);
	}
}
