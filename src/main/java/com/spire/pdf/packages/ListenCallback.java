package com.spire.pdf.packages;

// Completes a socket's accept request: the accepted channel becomes the transport of the
// request's socket, and the request's listener is told, with the error code on failure.
public class ListenCallback implements ResultHandler<NioSocketChannel, Object> {

    public final NativeCipherImpl listener;
    public final AsyncOperationArgs request;

    public ListenCallback(NativeCipherImpl listener, AsyncOperationArgs request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void completed(NioSocketChannel accepted, Object data) {
        NativeCipherImpl target = (NativeCipherImpl) request.getPrimaryHandle().getTransport();
        NativeCipherImpl.setReply(target, accepted);
        request.setErrorCode(0);
        request.notifyListener(request);
    }

    @Override
    public void failed(Throwable e, Object data) {
        request.setErrorCode(e instanceof Exception ? listener.toBindErrorCode((Exception) e) : 10061);
        request.notifyListener(request);
    }
}
