package com.spire.pdf.packages;

/**
 * Abstract class representing an operation to be performed on a target.
 *
 * @param <T> The type of the target.
 */
public abstract class OperationBase2<T> extends AbstractNumber { //NOPMD

	/**
	 * Applies the operation to the given target.
	 *
	 * @param target The target object.
	 * @return {@code true} if the operation was successful, {@code false} otherwise.
	 */
	public abstract boolean apply(T target);

	/**
	 * Applies the operation to the target asynchronously.
	 *
	 * @param target The target object.
	 * @param callback The callback to be called upon completion.
	 * @param state The state to be passed to the callback.
	 * @return A {@link TaskHandle} representing the asynchronous task.
	 */
	public final TaskHandle schedule(T target, CompletionCallback callback, Object state) {
		return TaskRunner2.start(new DeferredTask9(this, this, callback, state, target));
	}

	/**
	 * Waits for the task behind the given handle and returns its result.
	 *
	 * @param handle The task handle.
	 * @return The result of the operation as a boolean.
	 */
	public final boolean invoke(TaskHandle handle) {
		TaskRunner2.waitForCompletion(this, handle);
		return TypeUtil.castTo(getResult(), boolean.class).booleanValue();
	}
}
