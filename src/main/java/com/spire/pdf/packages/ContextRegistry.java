package com.spire.pdf.packages;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.LinkedList;

/**
 * A connection of a WorkerPool2 to the server that the pool's requests go to (plain java.net):
 * its socket, the request it is sending and those queued behind it, and the session it was
 * authenticated with (the credential, and whether other requests may share it) that a request
 * must match to be sent on it.
 */
public class ContextRegistry {
    private final LinkedList<AsyncOperation> queue = new LinkedList<AsyncOperation>();
    private Socket socket;
    private AsyncOperation current;
    private TextHolder3 credential;
    private boolean persistent;
    private final PoolItem owner;
    private final ValueHolder6 servicePoint;

    /** A connection of the pool item, to the service point of its pool. */
    public ContextRegistry(PoolItem owner, ValueHolder6 servicePoint) {
        this.owner = owner;
        this.servicePoint = servicePoint;
    }

    /** Whether the connection is open. */
    public synchronized boolean isActive() {
        return this.socket != null && !this.socket.isClosed();
    }

    /** The credential the open connection was authenticated with; null where it was not. */
    public synchronized TextHolder3 getCurrent() {
        return this.credential;
    }

    /** Whether requests other than the one that authenticated it may be sent on the connection. */
    public synchronized boolean isPersistent() {
        return this.persistent;
    }

    /** Opens the connection to the address of the request it sends, or closes it. */
    public synchronized void setActive(boolean active) {
        if (!active) {
            if (this.socket != null) {
                try {
                    this.socket.close();
                } catch (IOException e) {
                    // the socket is dropped all the same
                }
                this.socket = null;
            }
            return;
        }
        if (isActive() || this.current == null) {
            return;
        }
        URI address = ContentStream5.toJavaUri(this.current.getId());
        boolean secure = "https".equalsIgnoreCase(address.getScheme());
        int port = address.getPort() >= 0 ? address.getPort() : (secure ? 443 : 80);
        Socket opened = new Socket();
        try {
            opened.connect(new InetSocketAddress(address.getHost(), port));
        } catch (IOException e) {
            try {
                opened.close();
            } catch (IOException closeError) {
                // nothing more to drop
            }
            return;
        }
        this.socket = opened;
    }

    /** Forgets the session the connection was authenticated with. */
    public synchronized void release() {
        this.credential = null;
        this.persistent = false;
    }

    /**
     * Aborts a request on the connection: the one it is sending closes the connection, which goes
     * on with the next request queued; one still queued leaves the queue.
     */
    public static void dispatch(ContextRegistry connection, Object request, Callback2 args) {
        synchronized (connection) {
            if (connection.current == request || connection.current == null) {
                connection.setActive(false);
                connection.current = connection.queue.poll();
                if (connection.current != null) {
                    connection.setActive(true);
                }
            } else {
                connection.queue.remove(request);
            }
        }
    }

    /**
     * Ends the exchange that the work of the handle carried on its connection (the handle's state)
     * and goes on with the next request queued; a connection that may not be kept is closed.
     */
    public static void complete(TaskHandle result) {
        Object state = result.getState();
        if (!(state instanceof ContextRegistry)) {
            return;
        }
        ContextRegistry connection = (ContextRegistry) state;
        synchronized (connection) {
            if (connection.current != null && !connection.current.isKeepAlive()) {
                connection.setActive(false);
            }
            connection.current = connection.queue.poll();
            if (connection.current != null) {
                connection.setActive(true);
            }
        }
    }
}
