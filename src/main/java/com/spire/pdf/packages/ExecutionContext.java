/*
 * Base for contexts that report decode errors and track an execution state. The dispatch methods
 * write an error code and format arguments into the shared ErrorTracker, then either advance it
 * (dispatch, dispatchWithState) or fail at once (dispatchNow); the DecodeErrors overloads pass no
 * arguments. updateState sets ACTIVE or INACTIVE from the subclass's isActive and, when active,
 * resets the nearest FrameInfo ancestor. Static helpers build block and byte matrices and buffers
 * and format a dotted build number.
 */
package com.spire.pdf.packages;

public abstract class ExecutionContext {
    public ExecutionState state;
    /**
     * Null until setHandler is called, and setHandler never accepts null.
     */
    public PdfBounds handler;
    public ErrorTracker data;

    public ExecutionContext() {
        // Going through setData means data is non-null as soon as construction finishes.
        this(new ErrorTracker());
    }

    public ErrorTracker getData() {
        return this.data;
    }

    public void setData(ErrorTracker loggingErrorListener) {
        // Rejecting null keeps data usable by the dispatch methods, which dereference it without
        // checking.
        if (loggingErrorListener != null) {
            this.data = loggingErrorListener;
            return;
        }
        throw new NullPointerException("value");
    }

    public void markDone() {
        this.state = ExecutionState.DONE;
    }

    /**
     * Allocates i2 rows of i columns, filling every cell with a distinct new Block3;
     * createMatrix(3, 2) gives 2 rows of 3 blocks each.
     */
    private static Block3[][] createMatrix(int i, int i2) {
        Block3[][] r0 = new Block3[i2][];
        for (int i4 = 0; i4 < i2; i4++) {
            r0[i4] = new Block3[i];
            for (int i5 = 0; i5 < r0[i4].length; i5++) {
                r0[i4][i5] = new Block3();
            }
        }
        return r0;
    }

    public PdfBounds getHandler() {
        return this.handler;
    }

    public void setHandler(PdfBounds messageCenterErrorHandler) {
        if (messageCenterErrorHandler != null) {
            this.handler = messageCenterErrorHandler;
            return;
        }
        throw new NullPointerException("value");
    }

    public ExecutionContext(ErrorTracker loggingErrorListener) {
        setData(loggingErrorListener);
    }

    public void dispatch(int errorCode, Object... formatArgs) {
        // Code and arguments are stored on the tracker first and advance(-1) runs after;
        // dispatchWithState does the same with a caller-given level in place of -1.
        ErrorTracker data2 = this.data;
        data2.errorCode = errorCode;
        data2.formatArgs = formatArgs;
        data2.advance(-1);
    }

    public void dispatchNow(int errorCode, Object... formatArgs) {
        ErrorTracker data2 = this.data;
        data2.errorCode = errorCode;
        data2.formatArgs = formatArgs;
        // Same storing step as dispatch, but ends in failWithTrace instead of advancing the
        // tracker.
        data2.failWithTrace();
    }

    public void dispatchWithState(int level, int errorCode, Object... formatArgs) {
        ErrorTracker data2 = this.data;
        data2.errorCode = errorCode;
        data2.formatArgs = formatArgs;
        data2.advance(level);
    }

    public void updateState() {
        // Only the active branch looks up a FrameInfo ancestor; when none is found the state is
        // still ACTIVE and nothing else happens.
        if (isActive()) {
            this.state = ExecutionState.ACTIVE;
            FrameInfo frameInfo = TypeUtil.findAncestor(this, FrameInfo.class);
            if (frameInfo != null) {
                frameInfo.reset(null);
                return;
            }
            return;
        }
        this.state = ExecutionState.INACTIVE;
    }

    public abstract boolean isActive();

    public static String xorDecode(Object obj) {
        String str = (String) obj;
        int length = str.length();
        char[] chars = new char[length];
        // For a three-character string, index 2 is xored with 0x15, index 1 with 0x1c and index 0
        // with 0x15 again; an empty string yields an empty string.
        int i = length - 1;
        // Walks back from the end, alternating the two xor keys.
        while (i >= 0) {
            chars[i] = (char) (str.charAt(i) ^ 0x15);
            int prev = i - 1;
            if (prev < 0) {
                break;
            }
            chars[prev] = (char) (str.charAt(prev) ^ 0x1c);
            i = prev - 1;
        }
        return new String(chars);
    }

    public void dispatchEvent(DecodeErrors errorCode) {
        dispatchNow(errorCode.getCode(), new Object[0]);
    }

    public void dispatchSimple(DecodeErrors err) {
        dispatch(err.getCode(), new Object[0]);
    }

    public void dispatchWithIndex(int level, DecodeErrors err) {
        dispatchWithState(level, err.getCode(), new Object[0]);
    }

    public static Block3[][] newMatrix(int i, int i2) {
        return createMatrix(i, i2);
    }

    public static BlockBuffer3<Block3> newList(int i, int i2) {
        return new BlockBuffer3<>(i, i2, new BlockArrayFactory());
    }

    public static BlockBuffer3<Byte> newByteList(int i, int i2) {
        return new BlockBuffer3<>(i, i2, new ByteArrayFactory());
    }

    public static String getEmptyString() {
        return ValueWriter.decodeString("");
    }

    public static Byte[][] newByteMatrix(int i, int i2) {
        // Same shape as newMatrix, i2 rows of i columns, with every cell holding a zero Byte
        // rather than null.
        Byte[][] r0 = new Byte[i2][];
        for (int i4 = 0; i4 < i2; i4++) {
            r0[i4] = new Byte[i];
            for (int i5 = 0; i5 < r0[i4].length; i5++) {
                r0[i4][i5] = (byte) 0;
            }
        }
        return r0;
    }

    public static String getBuildInfo() {
        HttpVersion info = new ModuleInfo(ClassPathResources.getInstance().getNamespaceName()).getInfo();
        // Joins the four parts with dots: major 1, minor 2, revision 3 and build 4 give 1.2, then
        // 1.2.3, then 1.2.3.4.
        String concat2 = StringUtils2.concat2(info.getMajor() + "." + info.getMinor(), new StringBuilder(".").append(info.getRevision()).toString());
        return StringUtils2.concat2(concat2, new StringBuilder(".").append(info.getBuild()).toString());
    }
}
