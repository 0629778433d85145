package com.spire.pdf.packages;

/** The task that hands a point to a point handler on a thread of its own. */
public class DeferredPointHandler extends Task {
    public final AbstractPointHandler owner;
    public final double color;
    public final double position;
    public final Object[] evaluator;
    public final Object target;

    public DeferredPointHandler(AbstractPointHandler owner, Object value, AsyncOptions options, Object state,
                                double color, double position, Object[] evaluator, Object target) {
        super(value, options, state);
        this.owner = owner;
        this.color = color;
        this.position = position;
        this.evaluator = evaluator;
        this.target = target;
    }

    @Override
    public void execute() {
        owner.handlePoint(color, position, evaluator, target);
    }
}
