/*
 * Builds writer segments for schema particle nodes and holds the walking state they share.
 * createWriter chooses a writer class from the node's runtime type, and each writer gets this
 * context. getOrCreateWriter checks a cache by node before creating one. saveState pushes a copy
 * of the current ParserState2 and restoreState pops it back into state, so the two calls must pair
 * up in nesting order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.Stack;

public class ObjectWriterContext {

    /**
     * Holds the ParserState2 copies pushed by saveState; each restoreState expects a matching
     * earlier save.
     */
    public Stack savedStates = new Stack();
    private static final KeywordTable KEYWORD_TABLE = new KeywordTable(
            SegmentedBlockCipher.unscramble(""), SecondaryStringDecoder.decode(""),
            SegmentedBlockCipher.unscramble(""), SecondaryStringDecoder.decode(""),
            SegmentedBlockCipher.unscramble(""), SecondaryStringDecoder.decode(""));
    public ParserState2 state = new ParserState2();
    /**
     * Starts at 3; only setDepth changes it, and nothing else in this class reads it.
     */
    private int depth = 3;
    public PdfObjectWrapper2 current;
    private Hashtable cache = new Hashtable();

    private WildcardWriter createGroupWriter(Wildcard node) {
        return new WildcardWriter(node, this);
    }

    private EmptyPathHandler createNullWriter() {
        return new EmptyPathHandler(this);
    }

    private ObjectBlockWriter createObjectWriter(PdfObjectWrapper2 node) {
        return new ObjectBlockWriter(node, this);
    }

    private GuardedBlock createNumberWriter(ChoiceParticle node) {
        return new GuardedBlock(node, this);
    }

    private SequenceWriter createArrayWriter(SchemaSequence node) {
        return new SequenceWriter(node, this);
    }

    private SelectionCursor createNameWriter(AllParticle node) {
        return new SelectionCursor(node, this);
    }

    public void restoreState() {
        ParserState2 state = (ParserState2) savedStates.pop();
        this.state = state;

    }

    /**
     * The order of the instanceof tests decides which writer a node gets if it matches more than
     * one type. An unmatched node throws InvalidStateException, so a returned writer is never
     * null.
     */
    public AbstractSegment2 createWriter(XsltNode node) {
        AbstractSegment2 writer = null;
        if (node instanceof PdfObjectWrapper2) {
            writer = createObjectWriter((PdfObjectWrapper2) node);
        } else {
            if (node instanceof SchemaSequence) {
                writer = createArrayWriter((SchemaSequence) node);
            } else {
                if (node instanceof ChoiceParticle) {
                    writer = createNumberWriter((ChoiceParticle) node);
                } else {
                    if (node instanceof AllParticle) {
                        writer = createNameWriter((AllParticle) node);
                    } else {
                        if (node instanceof Wildcard) {
                            writer = createGroupWriter((Wildcard) node);
                        } else if (node instanceof NoOpNode) {
                            writer = createNullWriter();
                        } else {
                            throw new InvalidStateException(SecondaryStringDecoder.decode(""));
                        }
                    }
                }
            }

        }
        return writer;
    }

    public AbstractSegment2 chain(AbstractSegment2 wrapper, AbstractSegment2 node) {
        AbstractSegment2 segment = null;
        // If the first segment is an EmptyPathHandler, it adds nothing and the second is returned
        // alone. Otherwise both are wrapped in a ChainedWalker that also receives this context.
        if (!(wrapper instanceof EmptyPathHandler)) {
            segment = new ChainedWalker(this, wrapper, node);
        } else {
            segment = node;
        }
        return segment;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public AbstractSegment2 getOrCreateWriter(ParticleBase node) {


        // A missing entry and a value that is not an AbstractSegment2 both lead to a new writer
        // from createWriter. That new writer is not put into the cache by this method.
        Object object = cache.get_Item(node);

        AbstractSegment2 writer = null;

        if (object instanceof AbstractSegment2) {
            writer = (AbstractSegment2) object;
        }

        if (writer == null) {
            writer = createWriter(node);
        }

        return writer;
    }

    public void saveState() {
        // A copy is pushed rather than the live state, so changes made after saving do not alter
        // what restoreState brings back.
        Object value = state.copy();
        savedStates.push(value);
    }

    public int getDepth() {
        return depth;
    }
}
