package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.LinkedList;
import com.spire.ms.System.Collections.Generic.LinkedListNode;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Queue;
import com.spire.ms.System.DateTime;
import com.spire.ms.lang.Event;

/**
 * Represents a pool of worker items.
 */
public class WorkerPool2 {

    public final Event<PageRenderer> onIdle = new IdleEvent(this);

    private ValueHolder6 config;

    private String name;

    private boolean disposed;

    /**
     * Worker items.
     */
    private LinkedList<PoolItem> items;

    /**
     * Queue of requests passed to the pool.
     */
    private Queue waiters;
	private PageRenderer callback;

    /**
     * Creates a pool of workers.
     *
     * @param config Pool configuration.
     * @param name   Pool name.
     */
    public WorkerPool2(ValueHolder6 config, String name) {
        this.config = config;
        this.name = name;

        items = new LinkedList<PoolItem>();
        waiters = new Queue();
    }

    /**
     * Gets the pool name.
     * @return  The name.
     */
    public String getName() {
        return name;
    }

    /**
     * Searches for a worker that is not expired and returns it.
     *
     * @return A worker instance; <code>null</code> if all are expired.
     */
    private PoolItem findIdleItem() {
        PoolItem result = null;

        for (PoolItem item : items) {
            if (!item.isExpired()) {
                result = item;
                // Move it so it's not checked again
                items.removeItem(item);
                items.addFirst(item);
                break;
            }
        }

        return result;
    }

    /**
     * Validate session.
     *
     * @param context Context instance.
     * @param operation Operation instance.
     */
	public static void validateSession(ContextRegistry context,
			AsyncOperation operation) {
		if (context.isActive()) {
			TextHolder3 connString = context.getCurrent();
			boolean revalidate = true;

			EntryRegistry registry;
			if (operation.getCollection() != null
					&& !operation.getCollection().canHandle(operation.getKey())) {
				registry = operation.getCollection().getState();
			} else {
				registry = operation.getRegistry();
			}

			TextHolder3 expected = null;
			if (registry != null) {
				expected = registry.getEntry(operation.getKey(), "");
			}

			if (connString != null
					&& expected != null
					&& StringUtils2.equalsNullSafe(connString.getDescription(),
							expected.getDescription())
					&& StringUtils2.equalsNullSafe(connString.getLabel(),
							expected.getLabel())
					&& StringUtils2.equalsNullSafe(connString.getValue(),
							expected.getValue())) {
				// Keep the session only if both are persistent.
				if (operation.isPersistent() && (operation.isPersistent()== context.isPersistent())) {
					revalidate = false;
				}
			}
			if (revalidate) {
				context.setActive(false);
				context.release();
			}
		}
	}

    /**
     * Gets a worker item.
     *
     * @param operation Async operation.
     * @param created   (out) Flag indicating whether a new item has been created.
     */
    private ContextRegistry acquireItem(AsyncOperation operation, boolean[] created) {
        ContextRegistry result = null;

        // Try to get an idle item
        PoolItem item = findIdleItem();
        if (item != null) {
            created[0] = false;
            validateSession(item.getContext(), operation);
            result = item.getContext();
        } else {
            // If the pool is full, reuse the last item
            if (config.getMaxSize() <= items.size() && items.size() != 0) {
                created[0] = false;
                PoolItem reuseItem = (PoolItem) items.getLast().getValue();
                items.removeItem(reuseItem);
                items.addFirst(reuseItem);
                result = reuseItem.getContext();
            } else {
                created[0] = true;
                PoolItem newItem = new PoolItem(this);
                items.addFirst(newItem);
                result = newItem.getContext();
            }
        }

        return result;
    }

    /**
     * Raises the idle callback if the idle event has subscribers.
     */
    private void notifyIdle() {
        if (!onIdle.isEmpty()) {
			callback.raise(this, null);
        }
    }

    /**
     * Acquires a worker.
     *
     * @param operation Async operation.
     * @param created additional created flag.
     * @return New task worker context.
     */
    public ContextRegistry acquire(AsyncOperation operation, boolean[] created) {
        synchronized (config) { 
            return acquireItem(operation, created);
        }
    }

    /**
     * Frees up used resources.
     */
    public void dispose() {
        synchronized (config) { 
            disposed = true;

            LinkedListNode node = items.getFirst();

            while (node != null) { 

                ContextRegistry context = ((PoolItem) node.getValue()).getContext();

                node = node.getNext();

                items.remove(items.getFirst());

                context.setActive(false);

                notifyIdle();

             }
        }
    }
    
    /**
     * Evicts expired worker items.
     *
     * @param owner        Owner instance.
     * @param minExpiredAt (out) Latest expiry time of the kept items.
     * @return <code>true</code> if the pool is empty or disposed;
     * <code>false</code> otherwise.
     */
    public boolean evictExpired(CallbackHandle owner, DateTime[] minExpiredAt) { 

        DateTime now = DateTime.getUtcNow().Clone();

        while (true) {
            LinkedListNode node;
            List<ContextRegistry> disposeItems = null;
            int index;
            boolean empty;

            synchronized (config) { 
                if (disposed) { 
                    DateTime.MinValue.CloneTo(minExpiredAt[0]);
                    return true;
                }
                index = 0;
                for (node = items.getFirst(); node != null; ) { 

                    PoolItem item = (PoolItem) node.getValue();

                    index++;

                    LinkedListNode next = node.getNext();

                    if (!item.isExpired()) {
                        // Keep recent items up to the maximum pool size; evict the rest.
                        if (index <= config.getMaxSize() && CallbackHandle.isElapsed(DateTime.op_Subtraction(now, item.getExpiry()), owner)) {
                            if (DateTime.op_GreaterThan(item.getExpiry(), minExpiredAt[0])) {
                                item.getExpiry().CloneTo(minExpiredAt[0]);
                            }
                        } else {
                            if (disposeItems == null) {
                                disposeItems = new List<ContextRegistry>();
                            }

                            disposeItems.addItem(item.getContext());

                            items.remove(node);
                        }
                    }

                    node = next;
                }

                // True if the pool is empty
                empty = items.size() == 0;
            }

            if (disposeItems == null) {
                return empty;
            }

            // Dispose items out of the pool lock, then check again
            for (ContextRegistry context : disposeItems)  {
                context.setActive(false);
            }
        }
    }
    
    /**
     * Gets the queue of requests passed to the pool.
     */
    public Queue getWaiters() {
        return waiters;
    }
    
    /**
     * Getters and setters.
     */
    public static ValueHolder6 getConfig(WorkerPool2 pool){
        return pool.config;
    }
    public static PageRenderer setCallback(WorkerPool2 pool, PageRenderer value){
        pool.callback = value;
        return value;
    }
    
}
