/*
 * Abstract base for writing characters at a position. Subclasses implement writeChars, attach
 * binds this object to a handle through TaskRunner2, and schedule submits a CharWriteRequest that
 * carries this object, the position, the characters, the callback and the state.
 */
package com.spire.pdf.packages;

public abstract class BufferedCharTask extends AbstractNumber {

    public abstract int writeChars(long position, char[] chars);

    public final void attach(TaskHandle handle) {
        TaskRunner2.bind(this, handle);
    }

    public final TaskHandle schedule(long position, char[] chars, CompletionCallback callback, Object state) {
        return TaskRunner2.submit(new CharWriteRequest(this, this, callback, state, position, chars));
    }
}
