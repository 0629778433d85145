package com.spire.pdf.packages;

/** The work of {@link AbstractDispatchTask#schedule}: hands the two argument arrays to the task's dispatch. */
public class DispatchAction extends Task {

    public final AbstractDispatchTask target;

    public final short[] first;

    public final short[] second;

    public DispatchAction(AbstractDispatchTask target, Object value, AsyncOptions options, Object data, short[] first, short[] second) {
        super(value, options, data);
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        target.dispatch(first, second);
    }
}
