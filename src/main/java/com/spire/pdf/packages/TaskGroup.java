package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

/**
 * An event whose handlers are asynchronous calls: each call raised on the group is passed on to
 * every handler added to it, in order, through its {@link ChildVisitor}.
 */
public class TaskGroup extends Event<AbstractAsyncTask2> {

    public static List getTasks(TaskGroup group) {
        return group.handlers;
    }
}
