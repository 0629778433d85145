/*
 * An event handler that passes each event object straight to the listener's write method; source
 * is only stored.
 */
package com.spire.pdf.packages;

public class ValueForwarder extends EventDispatcher {
	public final ValueSource source;
	public final FieldWriter listener;



	public ValueForwarder(ValueSource source, FieldWriter listener)
	{
		this.source = source;
		this.listener = listener;
	}

	@Override
	public void onEvent(Object obj)
	{
		this.listener.write(obj);
	}

}
