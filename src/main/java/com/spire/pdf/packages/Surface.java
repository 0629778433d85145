package com.spire.pdf.packages;

/**
 * The surface a painting job's renderer draws on (see Painter): the renderer is handed it with
 * the task that runs the job.
 */
public interface Surface {
}
