package com.spire.pdf.packages;

/**
 * The task that writes characters at a position on a thread of its own, through the owner's
 * write.
 */
public class CharWriteRequest extends Task {
    public final BufferedCharTask owner;
    public final long position;
    public final char[] chars;

    public CharWriteRequest(BufferedCharTask owner, Object value, CompletionCallback callback, Object state,
                            long position, char[] chars) {
        super(value, callback, state);
        this.owner = owner;
        this.position = position;
        this.chars = chars;
    }

    @Override
    public void execute() {
        owner.writeChars(position, chars);
    }
}
