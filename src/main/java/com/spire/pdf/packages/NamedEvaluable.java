package com.spire.pdf.packages;

/**
 * A named attribute set of a stylesheet (xsl:attribute-set): the attribute sets it uses, then the
 * attribute instructions it holds. Evaluated, it adds their attributes to the element being
 * written, the used sets' first; a set that comes back to itself through the sets it uses is an
 * error.
 */
public class NamedEvaluable extends DebuggableExpression {
    private QualifiedName name;
    private QualifiedName[] usedSets;
    private Body body;
    private boolean busy;

    public NamedEvaluable(ExpressionContext c) {
        super(c);
    }

    @Override
    public void init() {
    }

    @Override
    public void compile(ExpressionContext c) {
        if (c.getDebugger() != null) {
            c.getDebugger().debugCompile(c.getInput());
        }
        QName qName = c.parseQNameAttribute("name");
        this.name = new QualifiedName(qName.getLocalPart(), qName.getNamespaceUri());
        this.usedSets = c.parseQualifiedNames("use-attribute-sets");
        if (c.getInput().moveToFirstChild()) {
            this.body = c.compileBody();
            c.getInput().moveToParent();
        }
    }

    @Override
    public void evaluate(EvalContext2 c) {
        if (c.getDebugger() != null) {
            c.getDebugger().debugExecute(c, getDebugInput());
        }
        if (this.busy) {
            throw new CompileError("Circular attribute set reference: " + this.name.localName, null, getDebugInput());
        }
        this.busy = true;
        try {
            if (this.usedSets != null) {
                for (QualifiedName used : this.usedSets) {
                    NamedEvaluable set = c.resolveNamed(used);
                    if (set == null) {
                        throw new CompileError("Attribute set not found: " + used.localName, null, getDebugInput());
                    }
                    set.evaluate(c);
                }
            }
            if (this.body != null) {
                this.body.evaluate(c);
            }
        } finally {
            this.busy = false;
        }
    }
}
