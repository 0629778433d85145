package com.spire.pdf.packages;

/**
 * Base of the host name lookups that can run in the background: the subclass resolves a name
 * to its addresses, {@link #createOperation} starts the lookup as a task, and {@link #execute}
 * waits for it and hands back the addresses found.
 */
public abstract class TokenizerBase extends AbstractNumber {

    public TokenizerBase(ConstructionToken token) {
    }

    /** The addresses of a host name. */
    public abstract IpAddress2[] resolve(String name);

    public final TaskHandle createOperation(final String name, CompletionCallback callback, Object state) {
        return TaskRunner2.start(new Task(this, callback, state) {
            @Override
            public void execute() {
                TokenizerBase.this.setResult(TokenizerBase.this.resolve(name));
            }
        });
    }

    public final IpAddress2[] execute(TaskHandle handle) {
        TaskRunner2.waitFor(this, handle);
        return (IpAddress2[]) getResult();
    }
}
