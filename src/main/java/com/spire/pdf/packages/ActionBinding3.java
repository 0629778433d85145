package com.spire.pdf.packages;

public class ActionBinding3 implements Action {
	public final ActionContext2 target;
	public final Matrix5 listener;
	public final Image2 source;

	public ActionBinding3(ActionContext2 target, Image2 source, Matrix5 listener) {
		this.target = target;
		this.source = source;
		this.listener = listener;
	}

	@Override
	public void execute() {
		ActionContext2.getDelegate(target).drawTransformed(source, listener);
	}

}
