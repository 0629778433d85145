package com.spire.pdf.packages;

// Thrown when XML text is malformed; its message tells where, when the place is known: the line
// and the position in it, and the source's address.
public class MalformedError extends RuntimeException {

    public MalformedError(String message) {
        super(message);
    }

    public MalformedError(String message, Throwable cause, int linePosition, int lineNumber) {
        super(lineNumber > 0 ? message + " Line " + lineNumber + ", position " + linePosition + "." : message,
                cause);
    }

    public MalformedError(LocatableNavigator location, String sourceUri, String message) {
        super(describe(location, sourceUri, message));
    }

    private static String describe(LocatableNavigator location, String sourceUri, String message) {
        StringBuilder text = new StringBuilder(message);
        if (location != null && location.hasLineInfo()) {
            text.append(" Line ").append(location.getLineNumber()).append(", position ")
                    .append(location.getLinePosition()).append('.');
        }
        if (sourceUri != null && !sourceUri.isEmpty()) {
            text.append(' ').append(sourceUri);
        }
        return text.toString();
    }
}
