/*
 * Keeps a static two-level table from resolved IP address to boxed port to RouteResolver, and
 * routes pool paths into it. Each path is parsed as a ServerUri and checked, and its host is
 * resolved to an address before the resolver for its port is found or created. getOrCreateCounter,
 * registerChecked and registerQuietly do not lock and rely on their callers, while the other
 * public methods lock the handlers table. registerChecked adds a route and throws on a rejected
 * path. registerQuietly removes a route and silently skips rejected paths.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;

import java.util.Iterator;

public final class HandlerRegistry
{
    public static Hashtable handlers;

    static
    {
        handlers = new Hashtable();
    }

    private HandlerRegistry(){}

    public static void registerAll(WorkerPool pool)
    {
        synchronized (handlers)
        {
            // Each path in the pool's queue goes through registerQuietly, so this removes those
            // routes rather than adding them.
            for (Iterator iter = pool.getQueue().iterator(); iter.hasNext();)
                registerQuietly((String) iter.next(), pool);
        }
    }

    public static void register(String path, WorkerPool pool)
    {
        synchronized (handlers)
        {
            registerChecked(path, pool);
        }
    }

    public static void unregister(RouteResolver counter, ElementRef endPoint)
    {
        synchronized (handlers)
        {
            Hashtable hosthandlers = (Hashtable)handlers.get_Item(endPoint.getIpv4Value());
            // Removes the port entry from the host table for the endpoint's address, then closes
            // the counter passed in, still under the lock.
            hosthandlers.removeItem(TypeUtil.box(endPoint.getPort()));

            // If host handler table is bare, remove it too
            if (hosthandlers.size() == 0)
                handlers.removeItem(endPoint.getIpv4Value());

            counter.close();
        }
    }

    public static void registerSingle(String path, WorkerPool pool)
    {
        synchronized (handlers)
        {
            registerQuietly(path, pool);
        }
    }

    public static RouteResolver getOrCreateCounter(String host, int port, WorkerPool pool, boolean secure)
    {
        // Look up IP address
        IpAddress2 ipv4;
        // An empty host maps to IpAddress2.ZERO. Otherwise a literal address is tried first, then
        // a DNS lookup whose first entry is used. A null result or a RuntimeException also falls
        // back to ZERO.
        if ("".equals(host))
            ipv4 = IpAddress2.ZERO;
        else
        {
            boolean unresolved;
            // tryParse reports through a one-element array, which holds the parsed address.
            IpAddress2[] addressHolder = new IpAddress2[1];
            // Try IP address
            unresolved = !IpAddress2.tryParse(host, addressHolder);
            ipv4 = addressHolder[0];
            if (unresolved)
            {
                try
                {
                    // Try Dns IP address lookup
                    NamedEntries hostEntry = DnsResolver.resolveHostDirect(host);
                    ipv4 = (hostEntry != null) ? hostEntry.getItems()[0] : IpAddress2.ZERO;
                }
                catch (RuntimeException e)
                {
                    ipv4 = IpAddress2.ZERO;
                }
            }
        }

        // Retrieve/Create Hosthandler table for resolved IP
        Hashtable hosthandlers;
        if (handlers.containsKey(ipv4))
            hosthandlers = (Hashtable)handlers.get_Item(ipv4);
        else
        {
            hosthandlers = new Hashtable();
            handlers.set_Item(ipv4, hosthandlers);
        }

        // Retrieve/Create handler for port
        RouteResolver counter;
        // The secure flag only matters when a new resolver is created, and an existing one for
        // this address and port is returned as it is. Missing tables and resolvers are created
        // even when the caller only removes a route.
        if (hosthandlers.containsKey(TypeUtil.box(port)))
            counter = (RouteResolver)hosthandlers.get_Item(TypeUtil.box(port));
        else
        {
            counter = new RouteResolver(ipv4, port, secure);
            hosthandlers.set_Item(TypeUtil.box(port), counter);
        }

        return counter;
    }

    public static void registerChecked(String path, WorkerPool pool)
    {
        ServerUri route = new ServerUri(path);

        // Prohibit URLencoding attempts
        if (StringUtils2.indexOfChar(route.getPath(), '%') != -1)
            throw new HttpStatusException(400, TextDecodingException.decodeString(""));
        // Reject other disallowed paths
        else if (StringUtils2.indexOfOption(route.getPath(), EntryListBuilder.decodeString(""), (short) 4) != -1)
            throw new HttpStatusException(400, TextDecodingException.decodeString(""));

        // Register
        getOrCreateCounter(route.getHost(), route.getPort(), pool, route.isSecure()).registerRoute(route, pool);
    }

    public static void registerAllAtomically(WorkerPool pool)
    {
        // Only paths that registered without throwing are listed, so the path that failed is not
        // undone.
        ArrayList registered = new ArrayList();
        try
        {
            // Try to register all, in sync block
            synchronized (handlers)
            {
                for (Iterator iter = pool.getQueue().iterator(); iter.hasNext(); )
                {
                    String str = (String) iter.next();
                    registerChecked(str, pool);
                    registered.addItem(str);
                }
            }
        }
        // Undo all that were registered until failure
        catch (RuntimeException t)
        {
            for (Iterator iter = registered.iterator(); iter.hasNext(); )
            {
                String str = (String) iter.next();
                // The rollback runs after the synchronized block has exited. registerSingle takes
                // the lock again and removes each route through registerQuietly, and then the
                // original exception is rethrown.
                registerSingle(str, pool);
            }

            throw t;
        }
    }

    public static void registerQuietly(String path, WorkerPool pool)
    {
        ServerUri routeRoute = new ServerUri(path);

        // Silently skip URL-encoded or otherwise disallowed paths
        if (StringUtils2.indexOfChar(routeRoute.getPath(), '%') != -1)
            return;
        if (StringUtils2.indexOfOption(routeRoute.getPath(), EntryListBuilder.decodeString(""), (short) 4) != -1)
            return;

        // Look up (or create) the counter and remove the route from it
        RouteResolver counter = getOrCreateCounter(routeRoute.getHost(), routeRoute.getPort(), pool, routeRoute.isSecure());
        counter.unregisterRoute(routeRoute, pool);
    }

}
