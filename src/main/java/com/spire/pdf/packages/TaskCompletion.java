/*
 * When the task finishes, renders a painter's job into the painter's target surface and reports
 * success or failure on the context's result.
 */
package com.spire.pdf.packages;

public class TaskCompletion extends CompletionCallback
{

    public final TaskContext context;

    public TaskCompletion(TaskContext context)
    {
        super();
        this.context = context;
    }

    /** The static callback form: the operation's state is the completion that finishes it. */
    public static void complete(TaskHandle handle)
    {
        ((TaskCompletion) handle.getState()).onComplete(handle);
    }

    @Override
    public void onComplete(TaskHandle session)
    {
        // The rendered command is attached to the painter before the result is completed with
        // false. Only com.spire.ms.System.Exception failures are routed to fail; any other
        // exception leaves the method.
        try
        {
            // 执行渲染
            Painter painter       = context.painter;
            PaintJobRenderer renderer = Painter.getRenderer(painter);
            Surface surface       = Painter.getTarget(painter);
            Command2 command      = renderer.render(surface, false, session);
            Painter.attach(painter, command);
            context.result.complete(false);
        } catch (com.spire.ms.System.Exception e)
        {
            context.result.fail(false, e);
        }
    }
}
