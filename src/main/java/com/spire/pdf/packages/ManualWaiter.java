package com.spire.pdf.packages;

/**
 * The wait handle of an asynchronous operation: once set (when the operation completes) it
 * stays set and lets every waiter through.
 */
public class ManualWaiter extends ProcessWaitHandleBase {

    public ManualWaiter(boolean initialState) {
        super(initialState);
    }

    public void signal() {
        set();
    }
}
