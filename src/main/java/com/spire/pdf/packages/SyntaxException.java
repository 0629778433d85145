/*
 * Reports a syntax error in one line of text, keeping the message, the line and the column where
 * the error was found. getMessage renders all three and points at the column with a caret when the
 * position is not negative. getDescription gives the bare message.
 */
package com.spire.pdf.packages;

public class SyntaxException extends IllegalArgumentException {
    private static final long serialVersionUID = -3864639126226059218L;
    private final String message;
    private final String sourceLine;
    private final int position;

    public SyntaxException(String message, String sourceLine, int position) {
        // The message stays in this class's own field and the superclass gets none; getMessage is
        // overridden to build the text.
        this.message = message;
        this.sourceLine = sourceLine;
        this.position = position;
    }

    // XORs characters from the end, alternating the keys 0x3a and 0x29.
    public static String decodeString(Object array) {
        // The argument must be a String or the cast throws. Each character's key depends only on
        // its distance from the end, so running the result through again gives back the input.
        String arrayStr = (String) array;
        char[] ar = new char[arrayStr.length()];
        for (int i = ar.length - 1; i >= 0; ) {
            ar[i] = (char) (arrayStr.charAt(i) ^ 0x003a);
            if (--i < 0)
                break;
            ar[i] = (char) (arrayStr.charAt(i) ^ 0x0029);
            --i;
        }
        return new String(ar);
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String getMessage() {
        // With position 3 the output is the message, the label and 3, a line break, the source
        // line, another line break and three spaces before the caret, which puts the caret under
        // the fourth character. A negative position leaves out the label, the number and the caret
        // line.
        StringBuffer sb = new StringBuffer();
        sb.append(message);
        if (position >= 0) {
            sb.append(LabelDecoder.decode(""));
            sb.append(position);
        }
        sb.append("\r\n");
        sb.append(sourceLine);
        if (position >= 0) {
            sb.append("\r\n");
            for (int i = 0; i < position; i++) {
                sb.append(' ');
            }
            sb.append('^');
        }
        return sb.toString();
    }

    public String getSourceLine() {
        return sourceLine;
    }

    public String getDescription() {
        return message;
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decode(String text) {
        return text;
    }
}
