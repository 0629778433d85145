package com.spire.pdf.packages;

/**
 * The owner of a {@link CallbackTask2}: the task asks it for the state that its target
 * comes to, on the task's own thread, and hands that state back to it.
 */
public abstract class TaskOwner {

    /** Works out the state for the target. */
    public abstract Object computeState(Object target);

    /** Takes the state that a task worked out. */
    public abstract void applyState(Object state);

    /** Hands the state to the owner. */
    public static void applyState(TaskOwner owner, Object state) {
        owner.applyState(state);
    }
}
