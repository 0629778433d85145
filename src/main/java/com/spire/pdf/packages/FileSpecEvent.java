/*
 * Holds one file specification and, from apply, hands each sender and holder to
 * PdfFileSpecificationBase.notifyDictionaryChanged for it.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.PdfFileSpecificationBase;

public class FileSpecEvent extends ObservableBinding
{
	public final PdfFileSpecificationBase fileSpec;

	public FileSpecEvent(PdfFileSpecificationBase fileSpec)
	{
		this.fileSpec = fileSpec;
	}

	@Override
	public void apply(Object sender, PdfObjectHolder holder)
	{
		PdfFileSpecificationBase.notifyDictionaryChanged(fileSpec, sender, holder);
	}
}
