package com.spire.pdf.general.paper.font.type1.internals.parsing.objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The definitions (name and value pairs) that a Type 1 font program's dictionaries give, in the
 * order they were read.
 */
public class DefinitionCollection implements Iterable<Object> {
    private final List<Object> definitions = new ArrayList<Object>();

    public void addDefinition(Object definition) {
        definitions.add(definition);
    }

    /** Adds each of the given definitions in turn. */
    public void addRange(Iterable<?> more) {
        if (more == null) {
            return;
        }
        for (Object definition : more) {
            definitions.add(definition);
        }
    }

    @Override
    public Iterator<Object> iterator() {
        return definitions.iterator();
    }
}
