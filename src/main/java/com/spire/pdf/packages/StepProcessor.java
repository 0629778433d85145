package com.spire.pdf.packages;

/**
 * The step an {@link AsyncTaskBase4} hands, with its data, to the work it schedules.
 */
public interface StepProcessor {
}
