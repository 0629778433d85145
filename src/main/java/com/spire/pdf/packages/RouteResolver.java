/*
 * Listens for connections on one address and port and maps each request's location to the
 * WorkerPool registered for the longest matching route path. Routes live in three copy-on-write
 * collections behind AtomicReferences: a Hashtable for routes with a host, and two lists for
 * routes without one. Writers clone a snapshot, change the clone and publish it with
 * compareAndSet, retrying on contention, so lookups read a consistent snapshot without locks.
 * handleRequest is the accept-completion callback that wraps each connection in a ServerContext
 * tracked in activeSessions until removeSession or close. When every collection is empty after an
 * unregister, the resolver removes itself from HandlerRegistry.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class RouteResolver
{
	/**
	 * Routes with a non-empty host, each ServerUri mapped to its WorkerPool; created in the
	 * constructor and never null afterwards.
	 */
	private AtomicReference<Hashtable> exactRoutes;
	/**
	 * Routes with an empty host; null until the first such route is registered, and the pool is
	 * kept on each route's tlsConfig.
	 */
	private AtomicReference<ArrayList> globalRoutes;
	private AtomicReference<ArrayList> pendingRoutes;
	private Context7 server;
	/**
	 * Used as a set of open sessions (key and value are the same object); every access
	 * synchronizes on the dictionary itself.
	 */
	private Dictionary<ServerContext, ServerContext> activeSessions;
	private boolean useCertificate;
	private X509Certificate2 certificate;
	private AsymmetricAlgorithm privateKey;
	private ElementRef routeProvider;

	public RouteResolver(IpAddress2 address, int port, boolean secure)
	{
		if (secure)
		{
			// Stays false for non-secure listeners, so handleRequest skips the certificate check.
			useCertificate = secure;
			loadCertificate(address, port);
		}
		routeProvider = new ElementRef(address, port);
		server = new Context7(address.getAddressFamily(), 1, 6);
		server.loadKeyValue(routeProvider);
		server.setSlot(500);
		AsyncOperationArgs operation = new AsyncOperationArgs();
		// The tag carries this resolver so the static handleRequest callback can recover it.
		operation.setTag(this);
		operation.completedEvent.add(new ForwardingHandler3(this));
		server.submitAccept(operation);
		exactRoutes = new AtomicReference<Hashtable>(new Hashtable());
		globalRoutes = new AtomicReference<ArrayList>();
		pendingRoutes = new AtomicReference<ArrayList>();
		activeSessions = new Dictionary<ServerContext, ServerContext>();
	}

	public static void handleRequest(Object sender, Callback2 args)
	{
		AsyncOperationArgs operation = (AsyncOperationArgs)args;
		RouteResolver resolver = (RouteResolver)operation.getTag();
		Context7 accepted;
		// Only a successful accept yields a connection; clearing the handle keeps it from being
		// carried into the next accept that reuses this operation object.
		if (operation.getErrorCode() == 0)
		{
			accepted = operation.getPrimaryHandle();
			operation.setPrimaryHandle(null);
		}
		else
			accepted = null;
		try
		{
			// The same operation is resubmitted so one accept stays outstanding; if resubmitting
			// throws, the connection just accepted is closed and dropped.
			if (resolver.server != null)
				resolver.server.submitAccept(operation);
		}
		catch (com.spire.ms.System.Exception e)
		{
			if (accepted != null)
			{
				try
				{
					accepted.close();
				}
				catch (RuntimeException ignored)
				{
				}
				accepted = null;
			}
		}
		if (accepted != null)
		{
			// a secure listener without both certificate and key drops the connection
			if ((resolver.useCertificate) && (resolver.certificate == null || resolver.privateKey == null))
			{
				accepted.close();
			}
			else
			{
				// The session is added under the lock before it starts, so close can find and
				// terminate it.
				ServerContext session = new ServerContext(accepted, resolver, resolver.useCertificate, resolver.certificate, resolver.privateKey);
				synchronized (resolver.activeSessions)
				{
					resolver.activeSessions.set_Item(session, session);
				}
				session.start();
			}
		}
	}

	/**
	 * Removes only the first entry whose path equals the route's path (null-safe comparison) and
	 * reports whether anything was removed.
	 */
	private boolean removeRoute(ArrayList routes, ServerUri route)
	{
		boolean removed = false;
		if (routes != null)
		{
			String path = null;
			int count = routes.size();
			for (int index = 0; index < count; ++index)
			{
				path = ((ServerUri)routes.get_Item(index)).getPath();
				if (!StringUtils2.equalsNullSafe(path, route.getPath()))
					continue;
				routes.removeAt(index);
				removed = true;
				break;
			}
		}
		return removed;
	}

	public boolean resolveRoute(PdfContext context)
	{
		boolean resolved = false;
		HttpRequestSession session = context.getSession();
		// One-element array used as an out parameter for the matched route.
		ServerUri[] matched = new ServerUri[]{null};
		WorkerPool pool = findRoute(session.getCurrentLocation(), matched);
		ServerUri route = matched[0];
		if (pool != null)
		{
			context.worker = pool;
			context.getRouteInfo().setRoute(route);
			resolved = true;
		}
		return resolved;
	}

	/**
	 * Longest-prefix match: a route is skipped when its path is shorter than the best so far, and
	 * on equal length the later route wins. Example: for path "/a/b/", routes "/a" and "/a/b" both
	 * match; "/a/b" (length 4) beats "/a" (length 2).
	 */
	private WorkerPool findRouteIn(String host, String path, ArrayList routes, ServerUri[] matched)
	{
		WorkerPool pool = null;
		String routePath = null;
		matched[0] = null;
		if (routes != null)
		{
			int bestLength = -1;
			Iterator iterator = routes.iterator();
			while (iterator.hasNext())
			{
				ServerUri route = (ServerUri)iterator.next();
				routePath = route.getPath();
				if (routePath.length() < bestLength)
					continue;
				if (!StringUtils2.startsWithInvariant(path, routePath))
					continue;
				bestLength = routePath.length();
				pool = route.tlsConfig;
				matched[0] = route;
			}
		}
		return pool;
	}

	private void addRouteTo(ArrayList routes, ServerUri route)
	{
		if (routes != null)
		{
			String path = null;
			Iterator iterator = routes.iterator();
			while (iterator.hasNext())
			{
				ServerUri existing = (ServerUri)iterator.next();
				path = existing.getPath();
				// Two routes with the same path are rejected with status 400; inside the caller's
				// retry loop the exception leaves the published list unchanged.
				if (StringUtils2.equalsNullSafe(path, route.getPath()))
					throw new HttpStatusException(400,
													 DecodeBuffer
														 .decodeString(""));
			}
			routes.addItem(route);
		}
	}

	public void registerRoute(ServerUri route, WorkerPool pool)
	{
		if ("".equals(route.getHost()))
		{
			ArrayList current;
			ArrayList updated;
			do {
				current = globalRoutes.get();
				if (current != null)
					updated = (ArrayList)current.deepClone();
				else
					updated = new ArrayList();
				// Lists hold only routes, so the pool is stored on the route itself for
				// findRouteIn to read back.
				route.tlsConfig = pool;
				addRouteTo(updated, route);
			} while (!(globalRoutes.compareAndSet(current, updated)));
		}
		else if (!"".equals(route.getHost()))
		{
			Hashtable current;
			Hashtable updated;
			for(;;) {
				current = exactRoutes.get();
				// Registering the same route with the same pool again is a no-op; with a different
				// pool it fails with status 400.
				if ((current.containsKey(route)) && ((WorkerPool)current.get_Item(route)) == pool)
					break;
				if (current.containsKey(route) && (((WorkerPool)current.get_Item(route))) != pool)
					throw new HttpStatusException(400,FieldNames.decodeString("")+route);
				updated = (Hashtable)current.deepClone();
				updated.set_Item(route, pool);
				// On a lost race the loop starts again from the newly published table.
				if ((exactRoutes.compareAndSet(current, updated)))
					break;
			}
		}
		else
		{
			ArrayList current;
			ArrayList updated;
			do {
				current = pendingRoutes.get();
				if (current != null)
					updated = (ArrayList)current.deepClone();
				else
					updated = new ArrayList();
				route.tlsConfig = pool;
				addRouteTo(updated, route);
			} while (!(pendingRoutes.compareAndSet(current, updated)));
		}
	}

	public void releaseRequest(PdfContext context)
	{
		if ((context != null) && (context.getSession() != null))
			context.worker.forgetTask(context);
	}

	private void cleanupRoutes()
	{
		// Unregisters from HandlerRegistry only when the host table and both lists are empty or
		// absent.
		if ((((Hashtable)exactRoutes.get()).size() <= 0) && (globalRoutes.get() == null || ((ArrayList)globalRoutes.get()).size() <= 0) && (pendingRoutes.get() == null || ((ArrayList)pendingRoutes.get()).size() <= 0))
			HandlerRegistry.unregister(this, routeProvider);
	}

	public void unregisterRoute(ServerUri route, WorkerPool pool)
	{
		if ("".equals(route.getHost()))
		{
			ArrayList current;
			ArrayList updated;
			do {
				current = globalRoutes.get();
				if (current != null)
					updated = (ArrayList)current.deepClone();
				else
					updated = new ArrayList();
			} while ((removeRoute(updated, route)) && !(globalRoutes.compareAndSet(current, updated)));
			// Runs after every unregister call, whether or not anything was removed.
			cleanupRoutes();
		}
		else if (!"".equals(route.getHost()))
		{
			Hashtable current;
			Hashtable updated;
			do {
				current = exactRoutes.get();
				if (!current.containsKey(route))
					break;
				updated = (Hashtable)current.deepClone();
				updated.removeItem(route);
			} while (!(exactRoutes.compareAndSet(current, updated)));
			cleanupRoutes();
		}
		else
		{
			ArrayList current;
			ArrayList updated;
			do {
				current = pendingRoutes.get();
				if (current != null)
					updated = (ArrayList)current.deepClone();
				else
					updated = new ArrayList();
			} while ((removeRoute(updated, route)) && !(pendingRoutes.compareAndSet(current, updated)));
			cleanupRoutes();
		}
	}

	public void removeSession(ServerContext session)
	{
		synchronized (activeSessions)
		{
			activeSessions.removeItemByKey(session);
		}
	}

	private WorkerPool findRoute(ContentStream5 location, ServerUri[] matched)
	{
		WorkerPool pool = null;
		matched[0] = null;
		if (location == null)
			return null;

		String host = location.getHost();
		int port = location.getPort();
		String path = PathNormalizer.normalize(location.getRawPath());
		String pathWithSuffix = null;
		// The normalized path must be non-empty, or charAt throws. A path ending in '/' is used as
		// its own second form; otherwise a concatenated form is tried as well.
		if (path.charAt(path.length() - 1) == '/')
			pathWithSuffix = path;
		else
			pathWithSuffix = StringUtils2.concatAll(path, "");

		if (host != null && !"".equals(host)) {
			Hashtable routes = exactRoutes.get();
			int bestLength = -1;
			// A host route must match both host and port exactly, and its path must prefix either
			// form of the request path; the longest such path wins.
			for (Iterator iterator = routes.getKeys().iterator(); iterator.hasNext();) {
				ServerUri route = (ServerUri) iterator.next();
				String routePath = route.getPath();
				if (routePath.length() < bestLength)
					continue;
				if (!StringUtils2.equalsNullSafe(route.getHost(), host)
						|| route.getPort() != port)
					continue;
				if (!StringUtils2.startsWithInvariant(path, routePath)
						&& !StringUtils2.startsWithInvariant(pathWithSuffix, routePath))
					continue;
				bestLength = routePath.length();
				pool = (WorkerPool)routes.get_Item(route);
				matched[0] = route;
			}

			// a match for the host wins; otherwise fall back to the routes without a host
			if (bestLength != -1)
				return pool;
		}

		// Hostless lists are searched in order, global then pending, each first with the path and
		// then with its second form only when the two differ and nothing matched.
		ArrayList global = globalRoutes.get();
		pool = findRouteIn(host, path, global, matched);
		if ((!StringUtils2.equalsNullSafe(path, pathWithSuffix)) && pool == null)
			pool = findRouteIn(host, pathWithSuffix, global, matched);

		if (pool == null) {
			ArrayList pending = pendingRoutes.get();
			pool = findRouteIn(host, path, pending, matched);
			if ((!StringUtils2.equalsNullSafe(path, pathWithSuffix)) && pool == null)
				pool = findRouteIn(host, pathWithSuffix, pending, matched);

			if (pool == null) {
				pool = null;
			}
		}
		return pool;
	}

	public void close()
	{
		// The listener is closed first, then open sessions are copied to a separate list so the
		// dictionary is not iterated while each one is terminated.
		server.close();
		synchronized (activeSessions)
		{
			java.util.List<ServerContext> sessions = new java.util.ArrayList<ServerContext>();
			for (ServerContext open : activeSessions.getKeys())
				sessions.add(open);
			Iterator iterator = sessions.iterator();
			while (iterator.hasNext())
			{
				ServerContext session = (ServerContext)iterator.next();
				session.terminate(true);
			}
			activeSessions.clear();
		}
	}

	private void loadCertificate(IpAddress2 address, int port)
	{
		// The certificate and key files are looked up by port under a directory built from an
		// environment value; both are loaded only when both files exist.
		try {
			String certificatePath = FilePathResolver.combine(
					FilePathResolver.combine(
							SystemEnvironment.resolveValue(26),
							DecodeBuffer.decodeString("")),
					FieldNames.decodeString(""));

			String newCert = FilePathResolver.combine(certificatePath, StringUtils2.format(DecodeBuffer.decodeString(""), TypeUtil.box(port)));
			if (FileUtil.isExistingFile(newCert)) {
				String newPrivkey = FilePathResolver.combine(certificatePath, StringUtils2.format(FieldNames.decodeString(""), TypeUtil.box(port)));
				if (FileUtil.isExistingFile(newPrivkey)) {
				certificate = new X509Certificate2(newCert);
				privateKey = KeyFileReader.load(newPrivkey).getPrivateKey();
				}
			}
		}catch (RuntimeException ignored) {

		}
	}
}
