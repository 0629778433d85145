package com.spire.pdf.packages;

public class ActionHandler extends ObservableBinding {

	public final JavaScriptAction owner;
	
	public ActionHandler(JavaScriptAction owner) {
		this.owner = owner;
	}

	@Override
	public void apply(Object evtSrc, PdfObjectHolder evtObj) {
		JavaScriptAction.applyScript(owner, evtSrc, evtObj);
	}

	/** Raises the action's event: the script is written for it. */
	public void invoke(Object evtSrc, Callback2 evtObj) {
		apply(evtSrc, (PdfObjectHolder) evtObj);
	}

}
