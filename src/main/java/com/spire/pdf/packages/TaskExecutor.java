/*
 * Runs tasks on one lazily built static thread pool and passes wait-handle scheduling to a shared
 * PoolScheduler. submitTask wraps each task with its argument, submits it under the shared lock,
 * and keeps the Future in pendingFutures. After that it runs the start task whenever started is
 * false. The executor is sized from corePoolSize, while the scheduler is sized from poolSize.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 任务执行器：线程池任务提交与调度
 */
public class TaskExecutor {

	private TaskExecutor() {
	}
	private static ThreadPoolExecutor executor;
	/**
	 * getOrCreateExecutor uses this as both the core and the maximum size, so by default the pool
	 * has 500 threads and an unbounded queue.
	 */
	private static int corePoolSize = 500;
	private static int poolSize = 2;
	private static int queueCapacity = 1000;
	private static int threadLimit = 2;
	private static List<Future<?>> pendingFutures = new List<Future<?>>();
	private static AtomicBoolean started = new AtomicBoolean(false);
	private static final Object lock = new Object();
	/** 调度器（以 poolSize 初始化） */
	private static PoolScheduler scheduler = new PoolScheduler(poolSize);

	public static AtomicBoolean getStarted() {
		return started;
	}

	public static Object getLock() {
		return lock;
	}

	/**
	 * Runs StartTask synchronously through Context6 each time started reads false. This class
	 * never sets started; the flag changes only through the object getStarted returns.
	 */
	private static void startOnce() {
		if (!started.get()) {
			new Context6(new StartTask()).run();
		}
	}

	public static ThreadPoolExecutor setExecutor(ThreadPoolExecutor executor) {
		TaskExecutor.executor = executor;
		return executor;
	}

	public static void readPoolSize(int[] result_decode, int[] result_unread) {
		result_decode[0] = poolSize;
	}

	public static boolean submit2(Task2 task2) {
		return submitTask(task2, null);
	}

	public static ThreadPoolExecutor getExecutor() {
		return executor;
	}

	public static void readActiveCount(int[] result_decode,
			int[] result_unread) {
		result_decode[0] = getOrCreateExecutor().getActiveCount();
	}

	public static ScheduleFuture scheduleWithTimeout(
			ProcessWaitHandleBase handle, ScheduleOwner owner, Object arg,
			long timeoutMs, boolean returnState) {
		return scheduler.scheduleWithTimeout(handle, owner, arg, timeoutMs,
				returnState);
	}

	public static ScheduleFuture scheduleWithCallback(
			ProcessWaitHandleBase handle, ScheduleOwner owner, Object arg,
			CallbackHandle callback, boolean returnState) {
		return scheduler.scheduleWithCallback(handle, owner, arg, callback,
				returnState);
	}

	public static boolean setMaxPoolSize(int maxSize, int description) {
		getOrCreateExecutor().setCorePoolSize(maxSize);
		scheduler.setMaximumPoolSize(maxSize);
		return true;
	}

	public static void readAvailableSlots(int[] result_decode,
			int[] result_unread) {
		// Free slots are the maximum pool size minus the active threads, for example 500 - 3 = 497
		// with the default pool.
		result_decode[0] = getOrCreateExecutor().getMaximumPoolSize()
				- getOrCreateExecutor().getActiveCount();
	}

	public static List getPendingFutures() {
		return pendingFutures;
	}

	public static ScheduleFuture scheduleWithPriority(
			ProcessWaitHandleBase handle, ScheduleOwner owner, Object arg,
			int priority, boolean returnState) {
		return scheduler.scheduleWithPriority(handle, owner, arg, priority,
				returnState);
	}

	public static boolean submitTask(Task2 task2, Object arg) {
		// Submitting and adding to pendingFutures happen together under the lock, so the list
		// receives futures in submission order.
		synchronized (lock) {
			Future<?> future = getOrCreateExecutor()
					.submit(new TaskWrapper(task2, arg));
			pendingFutures.add(future);
		}
		// This is called after the lock is released, so StartTask runs outside the lock.
		startOnce();
		return true;
	}

	public static boolean setCorePoolSize2(int corePoolSize,
			int maximumPoolSize) {
		poolSize = corePoolSize;
		scheduler.setCorePoolSize(corePoolSize);
		return true;
	}

	private static ThreadPoolExecutor getOrCreateExecutor() {
		// The pool is created on first use only, so a pool installed earlier through setExecutor
		// is kept and the default is never built.
		if (executor == null) {
			executor = new ThreadPoolExecutor(corePoolSize, corePoolSize, 0L,
					TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
		}
		return executor;
	}

	public static boolean submitAsync(Task2 task, Object arg) {
		submitTask(task, arg);
		return true;
	}

}
