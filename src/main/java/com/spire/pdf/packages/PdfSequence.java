package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfSequence extends SegmentContainer<ElementList4>{
	
	private PdfSequence()
	{
		super();
	}
	
	public PdfSequence(ElementList4 array){
		super(ListKind.ELEMENT_LIST, array);
	}
	
	
	public PdfSequence(Token3 item, IGenericList<Token3> list){
		super(ListKind.ELEMENT_LIST, item, list);
	}
	
	
	public static PdfSequence createDefault(){
		return new PdfSequence(ElementList4.createDefault());
	}


	@Override
	public SegmentContainer<ElementList4> createEmpty() {
		return new PdfSequence();
	}


	@Override
	public ElementList4 buildContent(IGenericList<Token3> tokens) {
		return new ElementList4(tokens);
	}
	

}
