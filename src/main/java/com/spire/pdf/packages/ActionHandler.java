package com.spire.pdf.packages;

public class ActionHandler extends PageRenderer {

	public final ValueHolder6 owner;
	
	public ActionHandler(ValueHolder6 owner) {
		this.owner = owner;
	}

	@Override
	public void handleEvent(Object evtSrc, Callback2 evtObj) {
		ValueHolder6.onEventRaised(owner);
	}

}
