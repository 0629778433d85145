package com.spire.pdf.packages;

/** A character-class test of a compiled regular expression, over code points; see CharMatcherBase. */
public abstract class CharClassMatcher extends CharMatcherBase {
    protected CharClassMatcher(NativeContext context) {
        super(context);
    }
}
