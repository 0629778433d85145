/*
 * Adapts a launch action to the binding interface: apply passes the stored action and both of its
 * arguments to the static PdfLaunchAction.SCf.
 */
package com.spire.pdf.packages;

import com.spire.pdf.actions.PdfLaunchAction;

public class LaunchActionHandler extends ObservableBinding {
	
	public final PdfLaunchAction launchAction;

	public LaunchActionHandler(PdfLaunchAction launchAction) {
		this.launchAction = launchAction;
	}

	@Override
	public void apply(Object click, PdfObjectHolder OnDown){
		PdfLaunchAction.SCf(launchAction,click,OnDown);
	}

}
