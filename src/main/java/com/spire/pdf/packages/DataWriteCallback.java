/*
 * Passes the outcome of an asynchronous channel operation to its owning ReadCallback. On success
 * it fills the owner's shared failureHandler and notifies the owner's listener.
 */
package com.spire.pdf.packages;

import java.nio.channels.CompletionHandler;

public class DataWriteCallback implements CompletionHandler<Integer ,Object>
{
	public final ReadCallback owner;
	public final byte[] data;

	public DataWriteCallback(ReadCallback owner, byte[] data)
	{
		this.owner = owner;
		this.data = data;
	}

	@Override
	public void completed(Integer bytesProcessed,Object attachment)
	{
		this.owner.failureHandler.setBuffer(this.data);
		this.owner.failureHandler.setBytesTransferred(bytesProcessed);
		this.owner.failureHandler.setCompleted(true);
		this.owner.listener.onCompleted(this.owner.failureHandler);
	}

	@Override
	public void failed(Throwable ex,Object attachment)
	{
		// On failure only the exception is stored: the listener is not notified and the completed
		// flag is left unset.
		this.owner.failureHandler.setException(ex);
	}
}
