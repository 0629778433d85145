package com.spire.pdf.packages;

/**
 * What paints. As a pattern paint it renders the cell a canvas fills with, for the drawing
 * state it is given; as a painting job it keeps the renderer it runs, the surface that renderer
 * draws on, the command the renderer made and the task that finished it, and tells whether a
 * task state is that task's. Sending on what has been painted so far is its flush.
 */
public abstract class Painter {
    private final PaintJobRenderer renderer;
    private final Surface target;
    private Command2 command;
    private TaskHandle completedTask;

    protected Painter(PaintJobRenderer renderer, Surface target) {
        this.renderer = renderer;
        this.target = target;
    }

    /** Renders what this paint fills with, for the given drawing state. */
    public abstract LayoutElement render(DrawingState state);

    /** Sends on what has been painted so far. */
    public abstract void flush();

    public static PaintJobRenderer getRenderer(Painter painter) {
        return painter.renderer;
    }

    public static Surface getTarget(Painter painter) {
        return painter.target;
    }

    /** Keeps the command the painter's renderer made. */
    public static void attach(Painter painter, Command2 command) {
        painter.command = command;
    }

    /** Records the task that finished the painter's job. */
    public static void completeTask(Painter painter, TaskHandle handle) {
        painter.completedTask = handle;
    }

    /** Whether the state is that of the task which finished the painter's job, or, negated, whether it is not. */
    public static boolean matches(Painter painter, Object state, boolean negated) {
        boolean own = painter.completedTask != null && painter.completedTask.getState() == state;
        return own != negated;
    }
}
