package com.spire.pdf.packages;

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
}
