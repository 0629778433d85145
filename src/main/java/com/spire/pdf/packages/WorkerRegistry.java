/*
 * Keeps one shared registry, created on the first getInstance call, holding pending work items, a
 * thread list and an active count that callers change through the static helpers.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WorkerRegistry {

    private static final int QUEUE_LIMIT = 4000;

    private static final int THREAD_COUNT = 5;

    public static WorkerRegistry instance;

    public List<WorkItem> pendingTasks = new LinkedList<>();

    private int activeCount;

    public List<Thread> threads;

    /**
     * Post-increment returns the count before the change; decrement does the same.
     */
    public static int increment(WorkerRegistry S) {
        return S.activeCount++;
    }

    public static int decrement(WorkerRegistry S) {
        return S.activeCount--;
    }

    private WorkerRegistry() {
        // The list starts empty, and THREAD_COUNT only sets its initial capacity.
        threads = new ArrayList<>(THREAD_COUNT);
    }

    public static WorkerRegistry getInstance() {
        if (instance == null)
            instance = new WorkerRegistry();
        return instance;
    }

    public static int getActiveCount(WorkerRegistry S) {
        return S.activeCount;
    }
}
