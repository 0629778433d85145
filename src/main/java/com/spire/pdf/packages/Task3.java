/*
 * Base for a typed asynchronous computation: submit starts it through TaskRunner2 with a callback
 * and state, and run waits on the handle and returns the stored result.
 */
package com.spire.pdf.packages;

public abstract class Task3<TInput, TOutput> extends AbstractNumber {
  public final TaskHandle submit(TInput input, CompletionCallback callback, Object state) {
    return TaskRunner2.start(new TaskInvocation(this, this, callback, state, input));
  }
  
  public final TOutput run(TaskHandle handle) {
    // Blocks until the handle completes, then casts the stored result to the output type
    // unchecked.
    TaskRunner2.waitFor(this, handle);
    return (TOutput)getResult();
  }
  
  public abstract TOutput compute(TInput input);
}
