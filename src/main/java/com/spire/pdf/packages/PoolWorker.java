/*
 * Small pool of daemon workers built around the shared WorkerRegistry. submit queues a WorkItem,
 * starts a worker when getActiveCount reports zero, and wakes one waiting worker. Each worker's
 * run loop takes tasks from the front of the queue until none arrives within four seconds or the
 * thread is no longer in the registry's thread list. acquire and release let the calling thread
 * join or leave that list, which is capped at five, and raise or lower its priority.
 */
package com.spire.pdf.packages;

import java.security.AccessController;

public class PoolWorker extends Thread {

	public static void acquire() {
		WorkerRegistry registry = WorkerRegistry.getInstance();
		Thread current = Thread.currentThread();
		synchronized (registry) {
			// Adds the thread only below the cap of five and only if it is not already listed, but
			// the priority is set either way.
			if (registry.threads.size() < 5
					&& !registry.threads.contains(current))
				registry.threads.add(current);
		}
		current.setPriority(5);
	}

	public static void submit(WorkItem runnable) {
		WorkerRegistry registry = WorkerRegistry.getInstance();
		synchronized (registry.pendingTasks) {
			// A task that is already queued is not added a second time.
			if (!registry.pendingTasks.contains(runnable))
				registry.pendingTasks.add(runnable);
			if (WorkerRegistry.getActiveCount(registry) == 0) {
				spawnWorker();
			}
			registry.pendingTasks.notify();
		}
	}

	private static void spawnWorker() {
		WorkerRegistry registry = WorkerRegistry.getInstance();
		synchronized (registry.threads) {
			if (registry.threads.size() < 5)
				AccessController.doPrivileged(new ThreadStarter(registry));
		}
	}

	public static void release() {
		WorkerRegistry registry = WorkerRegistry.getInstance();
		Thread current = Thread.currentThread();
		synchronized (registry) {
			registry.threads.remove(current);
			// Leaving may start a replacement worker when fewer workers are active than there are
			// tasks waiting.
			if (WorkerRegistry.getActiveCount(registry) < registry.pendingTasks.size())
				spawnWorker();
		}
		current.setPriority(1);
	}

	private static WorkItem takeTask() {
		WorkItem work = null;
		WorkerRegistry registry = WorkerRegistry.getInstance();
		synchronized (registry.pendingTasks) {
			if (registry.pendingTasks.size() == 0)
				try {
					// increment runs before the wait and decrement runs in finally, so the count
					// is restored even on interrupt. An interrupt returns null, which ends run.
					WorkerRegistry.increment(registry);
					registry.pendingTasks.wait(4000L);
				} catch (InterruptedException interruptedexception) {
					return work;
				} finally {
					WorkerRegistry.decrement(registry);
				}
			// The queue is checked again because a timeout or another worker may have left it
			// empty.
			if (registry.pendingTasks.size() > 0) {
				work = (WorkItem) registry.pendingTasks.get(0);
				registry.pendingTasks.remove(0);
			}
			return work;
		}
	}

	public PoolWorker() {
		setDaemon(true);
	}

	@Override
	public void run() {
		WorkerRegistry registry = WorkerRegistry.getInstance();
		try {
			while (registry.threads.contains(this)) {
				WorkItem work = takeTask();
				if (work == null)
					break;
				try {
					work.processNext();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			synchronized (registry.threads) {
				// The thread removes itself on every kind of exit, which frees a slot for
				// spawnWorker.
				registry.threads.remove(Thread.currentThread());
			}
		}
	}
}
