package com.spire.pdf.packages;

/**
 * An operation of a compiled XSLT stylesheet: a template body, an instruction or a value
 * expression, run against the transformation's state.
 */
public abstract class Body {

    /** Runs the operation, writing its result to the context's current output. */
    public abstract void evaluate(EvalContext2 context);

    /** Runs the operation and gives the text it writes instead of writing it. */
    public String evaluateAsString(EvalContext2 context) {
        TextCollector text = new TextCollector();
        context.pushOutput(new TextOutputHandler(text, true));
        evaluate(context);
        context.popOutput();
        return text.toString();
    }

    /** Keeps the characters written to it. */
    private static final class TextCollector extends BaseWriter2 {
        private final StringBuilder text = new StringBuilder();

        @Override
        public void write(char value) {
            text.append(value);
        }

        @Override
        public void write(String value) {
            if (value != null) {
                text.append(value);
            }
        }

        @Override
        public String toString() {
            return text.toString();
        }
    }
}
