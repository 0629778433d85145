package com.spire.pdf.packages;

import com.spire.pdf.actions.PdfSubmitAction;

/**
 * Forwards events to the stored {@link PdfSubmitAction}.
 *
 */
public class SubmitActionCallback extends ObservableBinding
{
	/**
	 * Target action.
	 */
	public final PdfSubmitAction action;

	/**
	 * Stores action.
	 * @param action Action for store
	 */
	public SubmitActionCallback(PdfSubmitAction action)
	{
		super();
		this.action = action;
	}

	/**
	 * Passes the event to the stored action.
	 * @param Sender An sender object.
	 * @param args An arguments object.
	 */
	@Override
	public void apply(Object Sender, PdfObjectHolder args)
	{
		PdfSubmitAction.invokeWriteFlags(this.action, Sender, args);
	}
}
