package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class CodeSet implements CodeProvider {
    @Override
    public Set<Integer> getCodes() {
        return codes;
    }

    public final Set<Integer> codes;

    public CodeSet(Integer... codes) {
        Set<Integer> codeSet = new HashSet<Integer>(codes.length);
        Collections.addAll(codeSet, codes);
        this.codes = Collections.unmodifiableSet(codeSet);
    }

    @Override
    public boolean contains(int code) {
        return codes.contains(code);
    }

    /** Writes the subset font's tables of this step's tags into the context; false where it has nothing to write. */
    public abstract boolean remapPageIndices(ContextNode2 contextNode, Document2 document, TableOutputContext context) throws IOException;
}
