package com.spire.pdf.packages;

import java.io.IOException;
import java.nio.channels.Selector;
import java.util.ArrayList;

/**
 * Makes the platform side of a socket ({@link Context7}) and waits on several of them at once.
 * A stream socket runs over a socket channel, a datagram socket over a datagram channel; the
 * status codes given back are the Windows socket error numbers the callers throw with.
 */
public final class NativeCipherFactory {
    private static final int INTER_NETWORK = 2;
    private static final int INTER_NETWORK_V6 = 23;
    private static final int STREAM = 1;
    private static final int DGRAM = 2;

    private static final int ADDRESS_FAMILY_NOT_SUPPORTED = 10047;
    private static final int SOCKET_TYPE_NOT_SUPPORTED = 10044;

    private NativeCipherFactory() {
    }

    /** The platform socket for an address family, socket type and protocol, or null with the error in status. */
    public static DatagramTransport create(int addressFamily, int socketType, int protocol, int[] status) {
        status[0] = 0;
        if (addressFamily != INTER_NETWORK && addressFamily != INTER_NETWORK_V6) {
            status[0] = ADDRESS_FAMILY_NOT_SUPPORTED;
            return null;
        }
        switch (socketType) {
            case STREAM:
                return new SocketWrapper();
            case DGRAM:
                return new DatagramSocketAdapter();
            default:
                status[0] = SOCKET_TYPE_NOT_SUPPORTED;
                return null;
        }
    }

    /**
     * Waits until one of the sockets is ready, or the time (in microseconds, negative for no
     * limit) is up. The sockets come as three groups, to read, to write and to check for errors,
     * each closed by a null; the array is replaced by the ready ones, grouped the same way.
     */
    public static void processBatch(Context7[][] handlesRef, int timeout, int[] status) {
        status[0] = 0;
        Context7[] handles = handlesRef[0];
        long deadline = timeout < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + timeout / 1000;
        while (true) {
            ArrayList<Context7> ready = new ArrayList<Context7>();
            boolean any = false;
            int group = 0;
            for (Context7 handle : handles) {
                if (handle == null) {
                    ready.add(null);
                    group++;
                } else {
                    try {
                        if (handle.checkOption(0, group)) {
                            ready.add(handle);
                            any = true;
                        }
                    } catch (PdfException10 e) {
                        // a socket that cannot be polled is not ready
                    }
                }
            }
            if (any || System.currentTimeMillis() >= deadline) {
                handlesRef[0] = ready.toArray(new Context7[ready.size()]);
                return;
            }
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                handlesRef[0] = ready.toArray(new Context7[ready.size()]);
                return;
            }
        }
    }

    /** Closes a selector that waited on one socket; a failure to close it is of no account. */
    public static void closeQuietly(Selector selector) {
        if (selector != null) {
            try {
                selector.close();
            } catch (IOException e) {
                // the selector is dropped either way
            }
        }
    }

    public static void closeSelector(Selector selector) {
        closeQuietly(selector);
    }
}
