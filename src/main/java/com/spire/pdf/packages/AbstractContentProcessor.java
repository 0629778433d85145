/*
 * Runs a content program: run asks the subclass for a ContentStreamReader over the bytes through
 * openContentStream, then calls processOperator each time the reader's next returns true. Each
 * processor carries its own run state (operand stack, text, path and color state, extras), exposed
 * through the FunctionParams getters. Its document comes from the constructor, and its logger from
 * the shared ContentProcessorSettings defaults at construction. An unsupported operator is logged
 * as a warning through a static table keyed by processor class and operator.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public abstract class AbstractContentProcessor implements FunctionParams {

    /**
     * Static, so it is shared by every processor instance of every subclass, and entries are never
     * removed.
     */
    public static Hashtable unsupportedOperators = new Hashtable();
    private PostScriptFunction state;
    private Object lock = new Object();
    
    public OperandStack resources = new OperandStack();
    
    public ProcessorExtras extras = new ProcessorExtras();
    
    public XorStringDecoder4 textState = new XorStringDecoder4();
    
    public PathState pathState = new PathState();
    
    public ColorState colorState = new ColorState();
    
    public ProcessorDocument document;
    
    public MessageLogger context;

    public AbstractContentProcessor() {
        // Supplies a new, empty document when the caller gives none.
        this(new ProcessorDocument());
    }

    public AbstractContentProcessor(ProcessorDocument document) {
        this.document = document;
        this.context = ContentProcessorSettings.getInstance().getDefaults().getLogger();
    }

    public void setState(PostScriptFunction state) {
        this.state = state;
    }

    @Override
    public ColorState getColorState() {
        return this.colorState;
    }

    @Override
    public ProcessorDocument getDocument() {
        return this.document;
    }

    @Override
    public MessageLogger getLogger() {
        return this.context;
    }

    public PostScriptFunction getState() {
        return state;
    }
    public void reportUnsupportedOperator(String operator) {
        // Class name and operator are joined with no separator, e.g. class "a.B" with operator
        // "Tz" gives the key "a.BTz".
        String key = this.getClass().getCanonicalName() + operator;
        // each unsupported operator is reported once per processor class
        if (!this.unsupportedOperators.containsKey(key)) {
            // The key is checked again inside the lock, so of two callers synchronized on the same
            // processor only the first adds the key and logs.
            synchronized (this.lock) {
                if (!this.unsupportedOperators.containsKey(key)) {
                    this.unsupportedOperators.addItem(key, operator);
                    context.warning(StringUtils2.format("Operator \"{0}\" is not supported.", operator));
                }
            }
        }

    }

    @Override
    public PathState getPathState() {
        return this.pathState;
    }

    @Override
    public XorStringDecoder4 getTextState() {
        return this.textState;
    }

    /**
     * Called once for every item the reader advances to, with the reader positioned on that item.
     */
    public abstract void processOperator(ContentStreamReader stream);
    
    

    @Override
    public void run(SegmentedByteBuffer contents) {
        try {

            ContentStreamReader stream = openContentStream(contents);
            while (stream.next()) {
                processOperator(stream);
            }
        } catch (java.lang.Exception e) {
            // Any exception, whether from opening the reader or from an operator, is rethrown as a
            // ResourceException with the original as cause.
            throw new ResourceException("Fail to run program", e);
        }
    }

    @Override
    public OperandStack getResources() {
        return this.resources;
    }

    /**
     * Lets each subclass choose how the raw bytes are read; run calls it once at the start of
     * every run.
     */
    public abstract ContentStreamReader openContentStream(SegmentedByteBuffer contents);

    @Override
    public ProcessorExtras getExtras() {
        return this.extras;
    }

}
