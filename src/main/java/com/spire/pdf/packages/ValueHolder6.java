package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a value that setters assign to it. It is also the HTTP service point that requests
 * to one server go through: the pools of connections (one a connection group) its requests
 * are sent on, and the most connections a pool keeps.
 * Its other static methods read the library's hidden strings: they stay hidden, each
 * returns its text as it is.
 */
public class ValueHolder6 {
    private Object value;
    /** Connections a pool keeps at most (two, as HTTP/1.1 advises for one client and server). */
    private int maxSize = 2;
    private final Map<String, WorkerPool2> pools = new HashMap<String, WorkerPool2>();
    /** The host name of the server the service point sends to. */
    private String name;

    /** The host name of the server the requests go to (the name a secure connection checks the server's certificate against). */
    public String getName() {
        return name;
    }

    /** Assigns the value to the holder. */
    public static void assign(ValueHolder6 holder, Object value) {
        holder.value = value;
    }

    /** The most connections a pool of the service point keeps. */
    public int getMaxSize() {
        return maxSize;
    }

    /**
     * Sends the request on a connection of its group's pool (made at the first request of the
     * group) and gives the handler that aborts it.
     */
    public Object schedule(final AsyncOperation request, String groupName) {
        String key = groupName == null ? "" : groupName;
        WorkerPool2 pool;
        synchronized (pools) {
            pool = pools.get(key);
            if (pool == null) {
                pool = new WorkerPool2(this, key);
                pools.put(key, pool);
            }
        }
        final ContextRegistry connection = pool.acquire(request, new boolean[1]);
        request.registry = connection;
        return new PageRenderer<Callback2>() {
            @Override
            public void dispatch(Object sender, Callback2 args) {
                ContextRegistry.dispatch(connection, request, args);
            }
        };
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }
}
