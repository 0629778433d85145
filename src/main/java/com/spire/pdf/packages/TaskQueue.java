package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The address prefixes a worker pool answers: the pool registers each of them with the handler
 * registry when it starts and takes them out when it stops.
 */
public class TaskQueue implements Iterable<String> {

    private final WorkerPool owner;
    private final List<String> prefixes = new ArrayList<>();

    public TaskQueue(WorkerPool owner) {
        this.owner = owner;
    }

    public int size() {
        return this.prefixes.size();
    }

    @Override
    public Iterator<String> iterator() {
        return this.prefixes.iterator();
    }
}
