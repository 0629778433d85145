package com.spire.pdf.packages;

/**
 * The data an event hands to a handler that a scheduler task runs, on its thread or on a task
 * thread; such events carry no data of their own.
 */
public class TaskEventArgs extends EventArgs {
}
