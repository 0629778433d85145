/*
 * SegmentContainer specialised to ListKind.ELEMENT_LIST holding an ElementListValue, overriding
 * createEmpty and buildContent to produce this type and to build its content from tokens.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfSequence extends SegmentContainer<ElementListValue>{
	
	/**
	 * Private, so the no-argument form is reachable only through createEmpty.
	 */
	private PdfSequence()
	{
		super();
	}
	
	public PdfSequence(ElementListValue array){
		super(ListKind.ELEMENT_LIST, array);
	}
	
	
	public PdfSequence(Token3 item, IGenericList<Token3> list){
		super(ListKind.ELEMENT_LIST, item, list);
	}
	
	
	public static PdfSequence createDefault(){
		return new PdfSequence(ElementListValue.createDefault());
	}


	@Override
	public SegmentContainer<ElementListValue> createEmpty() {
		return new PdfSequence();
	}


	@Override
	public ElementListValue buildContent(IGenericList<Token3> tokens) {
		return new ElementListValue(tokens);
	}
	

}
