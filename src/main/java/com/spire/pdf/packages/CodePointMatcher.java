package com.spire.pdf.packages;

/** A character-class test of a compiled regular expression, over code points; see CharMatcherBase. */
public abstract class CodePointMatcher extends CharMatcherBase {
    protected CodePointMatcher(NativeContext context) {
        super(context);
    }
}
