package com.spire.pdf.packages;

/**
 * A processor that runs a content or charstring program: it reads the program's operators and
 * operands, keeps the operand stack and the path, text and colour state they work on, and runs
 * subroutines through the same reader. {@link AbstractContentProcessor} is the one the library
 * has; the operator handlers ({@link PostScriptFunction} and its kind) work through this.
 */
public interface FunctionParams {
    /** Runs the program (or subroutine) in the buffer. */
    void run(SegmentedByteBuffer contents);

    /** Handles the operator the reader stands on. */
    void processOperator(ContentStreamReader stream);

    ContentStreamReader openContentStream(SegmentedByteBuffer contents);

    /** The operand stack. */
    OperandStack getResources();

    PostScriptFunction getState();

    void setState(PostScriptFunction state);

    PathState getPathState();

    /** The path state, under the name the path operators ask for it by. */
    default PathState getHolder() {
        return getPathState();
    }

    XorStringDecoder4 getTextState();

    ColorState getColorState();

    MessageLogger getLogger();

    /** The document the program belongs to. */
    ProcessorDocument getDocument();

    ProcessorExtras getExtras();

    void reportUnsupportedOperator(String operator);
}
