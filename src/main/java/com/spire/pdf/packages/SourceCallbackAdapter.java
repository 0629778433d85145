/*
 * Synchronous task that casts its input to SourceResult with TypeUtil.cast and hands it to the
 * target Source's accept method.
 */
package com.spire.pdf.packages;

public class SourceCallbackAdapter extends AbstractSyncTask
{

	public SourceCallbackAdapter(Source target)
	{
		this.target=target;
	}

	public final Source target;


	@Override
	public void execute(Object objInput) {
		SourceResult value = TypeUtil.cast(objInput,SourceResult.class);
		target.accept(value);
	}

}
