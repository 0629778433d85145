/*
 * Implements ParseListener by turning each callback into one text line and writing it through
 * DebugLog.writeLine. A callback interleaves its arguments with fixed fragments from
 * GlyphInfo2.decryptString and MessageDecoder.decode, joins them with a StringUtils2 helper, and
 * hands the result to emit; warning takes the same route with its message unchanged. The class
 * keeps no state, so callbacks may arrive in any order.
 */
package com.spire.pdf.packages;

public class MessageLogger implements ParseListener {
    /**
     * Every public method ends in a call here, so redirecting all logging means changing this one
     * line.
     */
    private void emit(String message) {
        DebugLog.writeLine(message);
    }

    public void warning(String message) {
        emit(message);
    }

    @Override
    public void logMessage() {
        emit(GlyphInfo2.decryptString(""));
    }

    @Override
    public void logEntry(int v, int commandEnd, int element, String message, int elementType) {
        // The arguments appear in the order v, commandEnd, element, message, each placed after its
        // own fragment.
        emit(StringUtils2.concatObjects(
                GlyphInfo2.decryptString(""), v, MessageDecoder.decode(""), commandEnd,
                GlyphInfo2.decryptString(""), element, MessageDecoder.decode(""), message));
    }

    @Override
    public void logText(String e) {
        emit(StringUtils2.concatAll(GlyphInfo2.decryptString(""), e));
    }

    @Override
    public void logObject(Object v) {
        emit(StringUtils2.concatObjects(GlyphInfo2.decryptString(""), v));
    }

    @Override
    public void logPair(int v, int commandEnd) {
        emit(StringUtils2.concatObjects(MessageDecoder.decode(""), v, GlyphInfo2.decryptString(""), commandEnd));
    }

    @Override
    public void logValue(int v) {
        emit(StringUtils2.concatObjects(GlyphInfo2.decryptString(""), v, MessageDecoder.decode("")));
    }

    @Override
    public void logNamedValue(int v, int obj, String s, Object v3) {
        emit(StringUtils2.concatObjects(MessageDecoder.decode(""), v, GlyphInfo2.decryptString(""),
                s, MessageDecoder.decode(""), v3));
    }

    @Override
    public void logIndexedObject(int v, Object v2) {
        emit(StringUtils2.concatObjects(GlyphInfo2.decryptString(""), v, MessageDecoder.decode(""), v2));
    }

    @Override
    public void logState(int tokenID, int fromVersion, int toVersion) {
        // toVersion picks the layout. Cases 0, 1 and 2 join tokenID, fromVersion, a tab and
        // toVersion between fragments, and case 3 leaves toVersion out. Every case returns, so the
        // line after the switch runs only for other values such as 4 or -1.
        switch (toVersion) {
            case 0: {
                emit(StringUtils2.concatObjects(MessageDecoder.decode(""), tokenID, GlyphInfo2.decryptString(""), fromVersion,
                        "\t", toVersion, MessageDecoder.decode("")));
                return;
            }
            case 1: {
                emit(StringUtils2.concatObjects(MessageDecoder.decode(""), tokenID, GlyphInfo2.decryptString(""), fromVersion,
                        "\t", toVersion, MessageDecoder.decode("")));
                return;
            }
            case 2: {
                emit(StringUtils2.concatObjects(MessageDecoder.decode(""), tokenID, GlyphInfo2.decryptString(""), fromVersion,
                        "\t", toVersion, MessageDecoder.decode("")));
                return;
            }
            case 3: {
                emit(StringUtils2.concatObjects(GlyphInfo2.decryptString(""), tokenID, MessageDecoder.decode(""),
                        fromVersion, GlyphInfo2.decryptString("")));
                return;
            }
        }
        // This short form, with tokenID and fromVersion only, covers any toVersion outside 0 to 3.
        emit(StringUtils2.concatObjects(MessageDecoder.decode(""), tokenID, GlyphInfo2.decryptString(""),
                fromVersion));
    }

    @Override
    public void logNamedObject(int v, int w, String s, Object v2) {
        emit(StringUtils2.concatObjects(MessageDecoder.decode(""), v, GlyphInfo2.decryptString(""), s,
                MessageDecoder.decode(""), v2));
    }
}
