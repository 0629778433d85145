/*
 * Completion handler that copies the outcome of an asynchronous operation into an
 * AsyncOperationArgs and then notifies that object's listener. Success stores the returned code
 * with error code 0; failure ignores the Throwable and stores result code 0 with error code 10061.
 */
package com.spire.pdf.packages;

public class ConnectCallback implements ResultHandler<Integer, Object> {
    public final NativeCipherImpl owner;
    public final AsyncOperationArgs state;

    public ConnectCallback(NativeCipherImpl owner, AsyncOperationArgs state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void onResult(Integer integer, Object context) {
        this.state.setResultCode(integer);
        this.state.setErrorCode(0);
        this.state.notifyListener(this.state);
    }

    @Override
    public void onError(Throwable error, Object context) {
        this.state.setResultCode(0);
        this.state.setErrorCode(10061);
        this.state.notifyListener(this.state);
    }
}
