package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

/**
 * A debugger of XSLT transformations, handed in by the caller: it is told of each stylesheet
 * node as it is compiled, and again each time it is evaluated, with the state of the
 * transformation at that point. The instructions call it by several names; each comes to
 * {@link #onCompile} or {@link #onEvaluate}.
 */
public abstract class ExpressionDebugger {

    /** A stylesheet node is being compiled. */
    public abstract void onCompile(XPathNavigator styleNode);

    /** A compiled stylesheet node is being evaluated in the given transformation. */
    public abstract void onEvaluate(EvalContext2 context, XPathNavigator styleNode);

    public void registerNode(XPathNavigator styleNode) {
        onCompile(styleNode);
    }

    public void debugCompile(XPathNavigator styleNode) {
        onCompile(styleNode);
    }

    public void traceCompile(XPathNavigator styleNode) {
        onCompile(styleNode);
    }

    public void debugExecute(EvalContext2 context, XPathNavigator styleNode) {
        onEvaluate(context, styleNode);
    }

    public void traceEvaluate(EvalContext2 context, XPathNavigator styleNode) {
        onEvaluate(context, styleNode);
    }
}
