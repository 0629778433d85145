package com.spire.pdf.packages;

/**
 * The renderer a painting job (Painter) runs: it draws onto the job's surface, for the task
 * that runs it, and gives the command it made.
 */
public interface PaintJobRenderer {

    Command2 render(Surface target, boolean async, TaskHandle session);
}
