/*
 * Loads a document's raw data by wrapping it in an AlgorithmSequence for the inherited
 * createReader. Any IOException becomes a PdfException, and setModifiedDate passes the date to the
 * inherited delegate.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Date;

public class DocumentLoader extends PdfContentWriter3
{
	public DocumentLoader()
	{
		super(new StringDecoderE(Asn1Integer.TWO));
	}

	public PrivateKeyContainer load(PdfDocument2 document)
			throws PdfException
	{
		try {
			AlgorithmSequence stream = new AlgorithmSequence(document.getData());
			return createReader(stream);
		} catch (IOException e) {
			// The original IOException is kept as the cause.
			PdfException exc = new PdfException(AlgorithmParameterUtil.decodeString(""), e);
			throw exc;
		}
	}

	public void setModifiedDate(Date date) {
		delegate.setExtensions(new Extensions(date));
	}
}
