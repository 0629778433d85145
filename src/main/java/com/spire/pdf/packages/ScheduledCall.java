/*
 * A Task that, when executed, passes its stored coordinates, arguments and state to the target's
 * invokeCallback; the scheduler, completion callback and context go to Task unchanged.
 */
package com.spire.pdf.packages;

public class ScheduledCall extends Task {
    public final CallableBase target;
    public final double coordX;
    public final double coordY;
    public final Object[] arguments;
    public final Object state;

    public ScheduledCall(CallableBase target, AsyncScheduler scheduler, CompletionCallback callback, Object context, double x, double y, Object[] arguments, Object state) {
        super(scheduler, callback, context);
        this.target = target;
        this.coordX = x;
        this.coordY = y;
        this.arguments = arguments;
        this.state = state;
    }

    @Override
    public void execute() {
        // Every run uses the same values the constructor stored, since all fields are final.
        this.target.invokeCallback(this.coordX, this.coordY, this.arguments, this.state);
    }
}
