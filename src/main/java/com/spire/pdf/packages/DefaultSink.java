package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * The message sink used when no context has its own: text goes to the output stream, and
 * warnings and errors to the error stream. Lines are indented by two spaces for each indent
 * unit and broken at the given width.
 */
public class DefaultSink implements MessageSink {
    private static final int WARNING = 2;

    private final InputSource out;
    private final InputSource err;
    private final int lineWidth;

    public DefaultSink(InputSource out, InputSource err, int lineWidth) {
        this.out = out;
        this.err = err;
        this.lineWidth = lineWidth;
    }

    @Override
    public void write(String chunk, int offset, int endIndex) {
        print(out, chunk.substring(offset, endIndex));
    }

    @Override
    public void writeLine(int indentUnits, String line) {
        StringBuilder indent = new StringBuilder();
        for (int i = 0; i < indentUnits; i++) {
            indent.append("  ");
        }
        int room = Math.max(1, lineWidth - indent.length());
        String rest = line == null ? "" : line;
        do {
            int end = Math.min(rest.length(), room);
            print(out, indent + rest.substring(0, end) + "\n");
            rest = rest.substring(end);
        } while (rest.length() > 0);
    }

    @Override
    public void flush() {
        out.flush();
        if (err != null) {
            err.flush();
        }
    }

    @Override
    public void log(int level, String message) {
        InputSource target = level >= WARNING && err != null ? err : out;
        print(target, (level > WARNING ? "error: " : level == WARNING ? "warning: " : "") + message + "\n");
    }

    private static void print(InputSource target, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        target.write(bytes, 0, bytes.length);
    }
}
