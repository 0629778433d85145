/*
 * Wraps one asynchronous socket channel and passes each call through to it; only connectSync
 * blocks, while the others report completion or failure to the CompletionHandler given with the
 * attachment.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.AsynchronousSocketChannel;
import java.nio.channels.CompletionHandler;
import java.util.concurrent.ExecutionException;

/**
 * A stream socket whose reads, writes and connects complete on their handlers: the channel
 * that the socket transport talks through.
 */
public class NioSocketChannel {
    private final AsynchronousSocketChannel channel;

    public NioSocketChannel(AsynchronousSocketChannel channel) {
        this.channel = channel;
    }

    public static NioSocketChannel create() throws IOException {
        return new NioSocketChannel(AsynchronousSocketChannel.open());
    }

    /** Connects, waiting until the connection is made or has failed. */
    public void connectSync(SocketAddress remote) throws IOException {
        try {
            // get() blocks until the connect completes; its failures arrive wrapped in
            // ExecutionException.
            channel.connect(remote).get();
        } catch (InterruptedException e) {
            // Sets again the interrupt flag that throwing InterruptedException cleared, so callers
            // still see it.
            Thread.currentThread().interrupt();
            throw new IOException(e);
        } catch (ExecutionException e) {
            // Unwraps the cause so callers see the connect's own IOException or runtime exception;
            // any other cause is wrapped in an IOException.
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IOException(e.getCause());
        }
    }

    public <A> void connectAsync(SocketAddress remote, A attachment, CompletionHandler<Void, ? super A> handler) {
        channel.connect(remote, attachment, handler);
    }

    public <A> void sendAsync(ByteBuffer data, A attachment, CompletionHandler<Integer, ? super A> handler) {
        // The channel allows one write under way at a time; another started before the handler
        // runs throws WritePendingException.
        channel.write(data, attachment, handler);
    }

    public <A> void receiveAsync(ByteBuffer buffer, A attachment, CompletionHandler<Integer, ? super A> handler) {
        channel.read(buffer, attachment, handler);
    }

    public <A> void read(ByteBuffer buffer, A attachment, CompletionHandler<Integer, ? super A> handler) {
        // Same as receiveAsync, and likewise one read at a time, else ReadPendingException.
        receiveAsync(buffer, attachment, handler);
    }

    public InetSocketAddress getLocalSocketAddress() throws IOException {
        return (InetSocketAddress) channel.getLocalAddress();
    }

    public InetSocketAddress getRemoteSocketAddress() throws IOException {
        return (InetSocketAddress) channel.getRemoteAddress();
    }

    /**
     * Operations still under way then complete on their handlers with a failure.
     */
    public void close() throws IOException {
        channel.close();
    }
}
