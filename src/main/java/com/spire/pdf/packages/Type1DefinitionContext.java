package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * What the parser of a Type 1 font's dictionary gathers: the definitions it reads, each a key
 * and its value, in the order it reads them.
 */
public class Type1DefinitionContext {
    private final DefinitionWriter output = new DefinitionWriter();

    /** Where the parser writes the definitions it reads. */
    public DefinitionWriter getOutput() {
        return this.output;
    }

    /** The definitions read so far. */
    public Iterable<EmptyValueFactory> getItems() {
        return this.output.definitions;
    }

    /** Takes the definitions a parser writes. */
    public static final class DefinitionWriter {
        private final List<EmptyValueFactory> definitions = new ArrayList<EmptyValueFactory>();

        public void write(EmptyValueFactory definition) {
            this.definitions.add(definition);
        }
    }
}
