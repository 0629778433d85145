/*
 * Hands PdfContext workers to PendingCall requests. createTask gives a caller the oldest idle
 * worker at once or queues the call in waiters. returnTask gives a freed worker to the oldest
 * waiter or puts it back on the idle list, and claimTask blocks until the call is served, then
 * sets the worker's capacity. start must run before createTask; stop, flush, dispose and
 * markDisposed release workers, handles and waiters through releaseAll. Where waiters and
 * idleWorkers are locked together, waiters is taken first.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.ICollection;

import java.util.Iterator;

public final class WorkerPool implements Disposable2 {
   private String name;
   private boolean daemon;
   private boolean strictMode;
   private CapacityProvider listener;
   private TaskQueue taskQueue = new TaskQueue(this);
   /**
    * Workers passed to returnTask, keyed by themselves; releaseAll terminates them only when
    * releaseActive is true.
    */
   private Hashtable activeTasks = new Hashtable();
   /**
    * Synchronized table of PoolHandle objects keyed by themselves, filled by addHandle and emptied
    * by removeHandle or releaseAll.
    */
   private Hashtable handles = Hashtable.sync(new Hashtable());
   /**
    * Free workers in first-in, first-out order; pollIdle takes from the front and returnTask
    * appends to the end.
    */
   private ArrayList idleWorkers = new ArrayList();
   /**
    * PendingCall requests that have no worker yet, served oldest first by returnTask.
    */
   private ArrayList waiters = new ArrayList();
   /**
    * Capacity used by resolveCapacity when no listener is set.
    */
   private int capacity = 32768;
   private boolean running;
   private boolean disposed;

   /**
    * Checks for disposal first, so terminate on a disposed pool throws DisposedObjectException;
    * releaseActive false leaves activeTasks untouched.
    */
   private void terminate(boolean releaseActive) {
      this.checkNotDisposed();
      HandlerRegistry.registerAll(this);
      this.releaseAll(releaseActive);
   }

   /**
    * Returns null when no worker is idle; the only caller already holds the idleWorkers lock.
    */
   private PdfContext pollIdle() {
      PdfContext context;
      if (this.idleWorkers.size() == 0) {
         context = null;
      } else {
         context = (PdfContext)this.idleWorkers.get_Item(0);
         this.idleWorkers.removeAt(0);
      }

      return context;
   }

   public static boolean isEnabled() {
      return true;
   }

   /**
    * Each collection is copied to an array and cleared before its members are terminated, so every
    * loop runs over a fixed snapshot. Waiting calls are failed with DisposedObjectException rather
    * than served.
    */
   private void releaseAll(boolean releaseActive) {
      synchronized(this.activeTasks) {
         if (releaseActive) {
            ICollection keys = this.activeTasks.getKeys();
            PdfContext[] contexts = new PdfContext[keys.size()];
            keys.copyTo(ArrayBase2.asVector(contexts), 0);
            this.activeTasks.clear();
            int index = contexts.length - 1;
            while (index >= 0) {
               PdfContext context = contexts[index];
               index--;
               context.getPool().terminate(true);
            }
         }

         synchronized(this.handles.getSyncRoot()) {
            ICollection keys = this.handles.getKeys();
            PoolHandle[] poolHandles = new PoolHandle[keys.size()];
            keys.copyTo(ArrayBase2.asVector(poolHandles), 0);
            this.handles.clear();
            for (int index = poolHandles.length - 1; index >= 0; index--) {
               poolHandles[index].terminate(true);
            }
         }

         synchronized(this.idleWorkers) {
            PdfContext[] idle = TypeUtil.castArray(this.idleWorkers.toArray(TypeUtil.typeOf(PdfContext.class)), PdfContext[].class);
            this.idleWorkers.clear();
            int index = idle.length - 1;
            while (index >= 0) {
               PdfContext context = idle[index];
               index--;
               context.getPool().terminate(true);
            }
         }

         synchronized(this.waiters) {
            DisposedObjectException error = new DisposedObjectException(ResourceText.decodeString(""));
            Iterator iterator = this.waiters.iterator();

            while(iterator.hasNext()) {
               ((PendingCall)iterator.next()).fail(error);
            }

            this.waiters.clear();
         }
      }
   }

   public void addHandle(PoolHandle handle) {
      this.handles.set_Item(handle, handle);
   }

   public void markDisposed() {
      // When the pool is not running it is only marked disposed and nothing is released; when
      // running, it releases everything as dispose does.
      if (!this.disposed) {
         if (!this.running) {
            this.disposed = true;
         } else {
            this.terminate(true);
            this.disposed = true;
         }
      }
   }

   public TaskQueue getQueue() {
      this.checkNotDisposed();
      return this.taskQueue;
   }

   /**
    * Throws InvalidStateException unless start has run. With an idle worker the call starts at
    * once, otherwise it is queued, and the same handle is returned either way.
    */
   public TaskHandle createTask(CompletionCallback callback, Object state) {
      this.checkNotDisposed();
      if (!this.running) {
         throw new InvalidStateException(DateUtils.decodeString(""));
      } else {
         PendingCall call = new PendingCall(callback, state);
         synchronized(this.waiters) {
            synchronized(this.idleWorkers) {
               PdfContext context = this.pollIdle();
               if (context != null) {
                  call.startRequest(context, true);
                  return call;
               }
            }

            this.waiters.addItem(call);
         }

         return call;
      }
   }

   public String getName() {
      return this.name;
   }

   public PdfContext dequeue() {
      // Requires a non-empty taskQueue, then creates a call with no callback, sets its
      // wrapExceptions flag and blocks in claimTask until a worker is assigned.
      if (this.taskQueue.size() == 0) {
         throw new InvalidStateException(ResourceText.decodeString(""));
      } else {
         PendingCall call = (PendingCall)this.createTask(null, null);
         call.wrapExceptions = true;
         return this.claimTask(call);
      }
   }

   public void setDaemon(boolean daemon) {
      this.checkNotDisposed();
      this.daemon = daemon;
   }

   public boolean isStrictMode() {
      return this.strictMode;
   }

   public void start() {
      this.checkNotDisposed();
      // Registration happens only on the transition to running, so a repeated start is a no-op.
      if (!this.running) {
         HandlerRegistry.registerAllAtomically(this);
         this.running = true;
      }
   }

   public void flush() {
      // Releases everything as dispose does but leaves the pool usable; does nothing when disposed
      // or not running.
      if (!this.disposed && this.running) {
         this.terminate(true);
      }
   }

   public void checkNotDisposed() {
      if (this.disposed) {
         throw new DisposedObjectException(HashUtils.getTypeOf(this).toString());
      }
   }

   public boolean isDaemon() {
      return this.daemon;
   }

   public void stop() {
      // Clears running before releasing so that createTask rejects new calls; active workers are
      // kept because releaseActive is false.
      this.checkNotDisposed();
      this.running = false;
      this.terminate(false);
   }

   public int getCapacity() {
      return this.capacity;
   }

   @Override
   public void dispose() {
      if (!this.disposed) {
         this.terminate(true);
         this.disposed = true;
      }
   }

   public void setName(String name) {
      this.checkNotDisposed();
      this.name = name;
   }

   public CapacityProvider getListener() {
      return this.listener;
   }

   public void setStrictMode(boolean strictMode) {
      this.checkNotDisposed();
      this.strictMode = strictMode;
   }

   public void setCapacity(int capacity) {
      this.checkNotDisposed();
      this.capacity = capacity;
   }

   public boolean isRunning() {
      return this.running;
   }

   public int resolveCapacity(PdfContext context) {
      // The listener's capacity for the context's target takes precedence over the capacity field,
      // which is 32768 unless setCapacity changed it.
      return this.getListener() != null ? this.getListener().getCapacity(context.getTarget()) : this.capacity;
   }

   public PdfContext claimTask(TaskHandle handle) {
      // Rejects null, a handle that is not a PendingCall, and a handle already claimed, which
      // isReady marks. Blocks on the wait handle until the call completes, then drops the call
      // from waiters if it is still listed.
      this.checkNotDisposed();
      if (handle == null) {
         throw new NullValueException(ResourceText.decodeString(""));
      } else {
         PendingCall call = TypeUtil.safeCast(handle, PendingCall.class);
         if (call == null) {
            throw new ArgumentException(DateUtils.decodeString(""), ResourceText.decodeString(""));
         } else if (call.isReady) {
            throw new ArgumentException(DateUtils.decodeString(""));
         } else {
            call.isReady = true;
            if (!call.isCompleted()) {
               call.getWaitHandle().waitOne();
            }

            synchronized(this.waiters) {
               int index = this.waiters.indexOf(call);
               if (index >= 0) {
                  this.waiters.removeAt(index);
               }
            }

            PdfContext context = call.getRequest();
            context.setCapacity(this.resolveCapacity(context));
            return context;
         }
      }
   }

   public void setListener(CapacityProvider listener) {
      this.checkNotDisposed();
      this.listener = listener;
   }

   public void removeHandle(PoolHandle handle) {
      this.handles.removeItem(handle);
   }

   public void forgetTask(PdfContext context) {
      // Removes the worker from both activeTasks and the idle list; absence from either is
      // ignored.
      synchronized(this.activeTasks) {
         this.activeTasks.removeItem(context);
      }

      synchronized(this.idleWorkers) {
         int index = this.idleWorkers.indexOf(context);
         if (index >= 0) {
            this.idleWorkers.removeAt(index);
         }
      }
   }

   public void returnTask(PdfContext context) {
      // The worker is recorded in activeTasks even when it ends up idle. If a call is waiting, the
      // oldest is taken and served outside the waiters lock; otherwise the worker joins the end of
      // the idle list.
      synchronized(this.activeTasks) {
         this.activeTasks.set_Item(context, context);
      }

      PendingCall call = null;
      synchronized(this.waiters) {
         if (this.waiters.size() == 0) {
            synchronized(this.idleWorkers) {
               this.idleWorkers.addItem(context);
            }
         } else {
            call = (PendingCall)this.waiters.get_Item(0);
            this.waiters.removeAt(0);
         }
      }

      if (call != null) {
         call.beginRequest(context);
      }
   }
}
