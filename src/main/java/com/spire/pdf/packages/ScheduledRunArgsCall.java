package com.spire.pdf.packages;

/**
 * The call that {@link AsyncOperation3#schedule} runs on a thread of its own: the operation run
 * with the arguments it was given.
 */
public class ScheduledRunArgsCall extends Task {
    public final AsyncOperation3 target;
    public final int a;
    public final int b;
    public final int c;
    public final LongWrapper v;

    public ScheduledRunArgsCall(AsyncOperation3 target, Object value, CompletionCallback callback, Object state,
                                int a, int b, int c, LongWrapper v) {
        super(value, callback, state);
        this.target = target;
        this.a = a;
        this.b = b;
        this.c = c;
        this.v = v;
    }

    @Override
    public void execute() {
        this.target.run(this.a, this.b, this.c, this.v);
    }
}
