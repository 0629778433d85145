/*
 * An event tied to one PdfSignature; onSignature hands each sender and handler to
 * PdfSignature.handleAppearanceEvent together with that signature.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.pdf.security.PdfSignature;

public class SignatureEvent extends Event<EventHandlerList>
{
	public final PdfSignature signature;

	public SignatureEvent(PdfSignature signature)
	{
		this.signature = signature;
	}

	// forwards the event to the owning signature
	public void onSignature(Object sender, Callback2 handler)
	{
		PdfSignature.handleAppearanceEvent(signature, sender, handler);
	}
}
