/*
 * Base for compiled expressions that remember where they came from. The constructor copies the
 * line number and position from the navigator when it is a LocatableNavigator, and otherwise both
 * stay 0. It keeps a deep clone of the navigator only when a debugger is attached, then calls
 * compile.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

public abstract class DebuggableExpression extends Body  {
    private XPathNavigator debugInput;
    private int lineNumber;
    private int linePosition;

    public abstract void init();

    public abstract void compile(ExpressionContext compile);

    public DebuggableExpression(ExpressionContext expressionContext) {
        LocatableNavigator getLoc;
        XPathNavigator expressionNavigator = expressionContext.getNavigator();
        if (expressionNavigator instanceof LocatableNavigator) {
            getLoc = (LocatableNavigator) expressionNavigator;
        } else {
            getLoc = null;
        }
        if (getLoc != null) {
            this.lineNumber = getLoc.getLineNumber();
            this.linePosition = getLoc.getLinePosition();
        }
        if (expressionContext.getDebugger() != null) {
            this.debugInput = expressionNavigator.deepClone();
        }
        // compile runs from inside the superclass constructor, so a subclass's own field
        // initializers have not yet run when it executes.
        compile(expressionContext);
    }

    public XPathNavigator getDebugInput() {
        return this.debugInput;
    }

    public int getLineNumber() {
        return this.lineNumber;
    }

    public int getLinePosition() {
        return this.linePosition;
    }
}
