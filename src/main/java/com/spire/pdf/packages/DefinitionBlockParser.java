package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the clear-text part of a Type 1 font program: from its "%!" header up to "eexec", where
 * the encrypted part starts. Each definition in it is read by a {@link DefinitionLeaf}, and the
 * definitions are given in the order they were read.
 */
public class DefinitionBlockParser extends SourcedParser {

    private List<EmptyValueFactory> parsedDefinitions;

    /**
     * @param last   "eexec" is left for the parser of the encrypted part
     * @param greedy a block that ends where it starts takes nothing
     */
    public DefinitionBlockParser(BufferConfig config, SourcedParser parent, boolean last, boolean greedy) {
        super(config, parent);
        setLast(last);
        setGreedy(greedy);
        this.alternatives = new byte[][] { CodePageEncoding.asciiEncoding().encodeString("%!") };
        this.patterns = new byte[][] { CodePageEncoding.asciiEncoding().encodeString("eexec") };
        super.setChildren(new FilterNode[] { new DefinitionLeaf(config, this, false, false) });
    }

    @Override
    public void reset() {
        this.parsedDefinitions = new ArrayList<EmptyValueFactory>();
        super.reset();
    }

    @Override
    public void onNotify(Object notification) {
        DefinitionLeaf leaf = TypeUtil.tryCast(notification, DefinitionLeaf.class);
        if (leaf != null) {
            this.parsedDefinitions.add(leaf.getDefinition());
        }
        super.onNotify(notification);
    }

    public List<EmptyValueFactory> getParsedDefinitions() {
        return this.parsedDefinitions;
    }
}
