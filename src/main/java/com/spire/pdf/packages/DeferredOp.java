package com.spire.pdf.packages;

public class DeferredOp implements Action {  
	public final PenStyle stroke;
	public final PdfPath2 path;
	public final ActionContext2 context;
	
	public DeferredOp (ActionContext2 context, PenStyle stroke, PdfPath2 path) {
		this.context = context;
		this.stroke = stroke;
		this.path = path;
	}
	
	@Override
	public void run() {
		ActionContext2.getDelegate(context).drawPath(this.stroke, this.path);
	}
}
