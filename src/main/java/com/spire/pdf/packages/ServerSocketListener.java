/*
 * Wraps an asynchronous server channel so that accepted connections come out as NioSocketChannel
 * objects. create opens the channel unbound, and listenOn must bind it before any accept.
 * awaitAccept and acceptAsync each start a single accept, and wrap converts its result. The
 * channel allows only one pending accept, so a second accept started before the first completes
 * throws AcceptPendingException.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.AsynchronousServerSocketChannel;
import java.nio.channels.AsynchronousSocketChannel;
import java.nio.channels.CompletionHandler;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A listening socket: bound to a local address, it accepts connections,
 * waiting for them or handing each to a handler, as {@link NioSocketChannel}s.
 */
public class ServerSocketListener {
    private final AsynchronousServerSocketChannel channel;

    public ServerSocketListener(AsynchronousServerSocketChannel channel) {
        this.channel = channel;
    }

    public static ServerSocketListener create() throws IOException {
        return new ServerSocketListener(AsynchronousServerSocketChannel.open());
    }

    /** Binds to the address and listens, with at most {@code backlog} connections waiting. */
    public void listenOn(InetSocketAddress address, int backlog) throws IOException {
        // A backlog of zero or less leaves the queue length to the platform default.
        channel.bind(address, backlog);
    }

    /** The next connection, when it comes. */
    public Future<NioSocketChannel> awaitAccept() {
        final Future<AsynchronousSocketChannel> accepted = channel.accept();
        // cancel, isCancelled and isDone are passed straight to the channel's future, and only the
        // result is converted.
        return new Future<NioSocketChannel>() {
            public boolean cancel(boolean mayInterrupt) {
                return accepted.cancel(mayInterrupt);
            }

            public boolean isCancelled() {
                return accepted.isCancelled();
            }

            public boolean isDone() {
                return accepted.isDone();
            }

            public NioSocketChannel get() throws InterruptedException, ExecutionException {
                return wrap(accepted.get());
            }

            public NioSocketChannel get(long timeout, TimeUnit unit)
                    throws InterruptedException, ExecutionException, TimeoutException {
                // A timeout here only stops waiting; the accept itself stays pending.
                return wrap(accepted.get(timeout, unit));
            }
        };
    }

    /** Accepts the next connection and hands it, with the attachment, to the handler. */
    public <A> void acceptAsync(A attachment, final CompletionHandler<NioSocketChannel, ? super A> handler) {
        // The inner handler converts the channel before the caller's handler runs, and it passes
        // failures through unchanged.
        channel.accept(attachment, new CompletionHandler<AsynchronousSocketChannel, A>() {
            public void completed(AsynchronousSocketChannel result, A att) {
                handler.completed(wrap(result), att);
            }

            public void failed(Throwable failure, A att) {
                handler.failed(failure, att);
            }
        });
    }

    private static NioSocketChannel wrap(AsynchronousSocketChannel accepted) {
        // A null result stays null instead of becoming a wrapper around nothing.
        return accepted == null ? null : new NioSocketChannel(accepted);
    }

    public InetSocketAddress getLocalSocketAddress() throws IOException {
        return (InetSocketAddress) channel.getLocalAddress();
    }

    public void close() throws IOException {
        channel.close();
    }
}
