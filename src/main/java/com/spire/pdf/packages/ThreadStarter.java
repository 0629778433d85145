/*
 * Privileged action that creates a PoolWorker, adds it to the host's threads list before starting
 * it, and returns null.
 */
package com.spire.pdf.packages;

import java.security.PrivilegedAction;

public final class ThreadStarter implements PrivilegedAction<Void>
{
	public final WorkerRegistry host;
	public ThreadStarter(WorkerRegistry theWorker)
	{
		this.host = theWorker;
	}

	@Override
	public Void run()
	{
		PoolWorker worker = new PoolWorker();
		this.host.threads.add(worker);
		worker.start();
		return null;
	}
}
