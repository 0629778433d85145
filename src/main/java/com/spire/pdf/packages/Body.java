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
        context.pushOutput(text);
        evaluate(context);
        context.popOutput();
        return text.toString();
    }

    /**
     * Keeps the text written to it outside any element; elements, attributes, comments and
     * processing instructions written to it leave no text.
     */
    private static final class TextCollector extends ResultWriter {
        private final StringBuilder text = new StringBuilder();
        private int depth;

        TextCollector() {
            super(null);
        }

        @Override
        public void writeStartElement(String prefix, String localName, String ns) {
            depth++;
        }

        @Override
        public void writeEndElement() {
            depth--;
        }

        @Override
        public void writeFullEndElement() {
            depth--;
        }

        @Override
        public void writeAttribute(String prefix, String localName, String ns, String value) {
        }

        @Override
        public void writeNamespace(String prefix, String namespaceUri) {
        }

        @Override
        public void appendAttributeText(String text) {
        }

        @Override
        public void writeString(String value) {
            if (depth == 0 && value != null) {
                text.append(value);
            }
        }

        @Override
        public void writeComment(String value) {
        }

        @Override
        public void writeProcessingInstruction(String name, String value) {
        }

        @Override
        public String toString() {
            return text.toString();
        }
    }
}
