/*
 * Adapts a ResultHandler so that it completes a SendResult. On success it stores the Integer and
 * marks the request completed; on failure it stores the error. Either way the request is then
 * passed to the dispatcher.
 */
package com.spire.pdf.packages;

public class IntegerCallback implements ResultHandler<Integer, Object> {
	public final NativeCipherImpl session;
	public final SendResult request;
	public final CompletionCallback dispatcher;

	public IntegerCallback(NativeCipherImpl session, SendResult request,
			CompletionCallback dispatcher) {
		this.session = session;
		this.request = request;
		this.dispatcher = dispatcher;
	}

	@Override
	public void onResult(Integer result, Object state) {
		this.request.setValue(result);
		this.request.setCompleted(true);

		this.dispatcher.onCompleted(this.request);
	}

	@Override
	public void onError(Throwable error, Object state) {
		// The completed flag is not set on this path.
		this.request.setError(error);
		this.dispatcher.onCompleted(this.request);
	}
}
