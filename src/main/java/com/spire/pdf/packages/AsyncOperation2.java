/*
 * Starts a DeferredAction9 for this operation on TaskRunner2 and later, after waiting on the
 * returned handle, reads the outcome back from this object's tag as a boolean.
 */
package com.spire.pdf.packages;

public abstract class AsyncOperation2 extends AbstractNumber {
public static void relayResult(AsyncOperation2 source, Object result) {
   source.setResult(result);
}

public final TaskHandle startAsync(RuntimeType2 resultType, Object resultTracker, CompletionCallback onComplete, Object state) {
   return TaskRunner2.submit(new DeferredAction9(this, this, onComplete, state, resultType, resultTracker));
}

public abstract boolean tryExecute(RuntimeType2 resultType, Object resultTracker);

/**
 * Waits on the handle before reading the tag, so the tag is only read once TaskRunner2 returns
 * from waiting.
 */
public final boolean awaitResult(TaskHandle handle) {
   TaskRunner2.waitFor(this, handle);
   Object result = this.getTag();
   return BitOps.castTo(result, boolean.class).booleanValue();
}
}
