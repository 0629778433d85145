package com.spire.pdf.packages;

/** The task that runs a text layout delegate's call asynchronously, with the arguments it was begun with. */
public class AsyncTaskCall extends Task {
    private final AsyncTaskBase2 owner;
    private final TextLayoutContext graphics;
    private final CmapRangeMap toUnicodeRanges;
    private final InputSource data;

    public AsyncTaskCall(AsyncTaskBase2 owner, AsyncScheduler scheduler, CompletionCallback callback, Object state,
                         TextLayoutContext graphics, CmapRangeMap toUnicodeRanges, InputSource data) {
        super(scheduler, callback, state);
        this.owner = owner;
        this.graphics = graphics;
        this.toUnicodeRanges = toUnicodeRanges;
        this.data = data;
    }

    @Override
    public void invoke() {
        owner.execute(graphics, toUnicodeRanges, data);
    }
}
