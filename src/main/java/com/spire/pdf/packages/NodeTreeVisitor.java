package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;
import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class NodeTreeVisitor extends LiteralDecoder {

    private Stack scopeStack;

    private DrawItem result;

    private TransformMatrix currentScope;

    private TransformMatrix rootScope;

    private ArrayList collectedItems;

    public NodeTreeVisitor(final TransformMatrix m) {
        this.scopeStack = new Stack();
        this.rootScope = m;
    }

    /**
     * Pops the current scope from the stack.
     */
    private void popScope() {

        this.scopeStack.pop();

    }

    /**
     * Pushes a scope from the given transform matrix.
     * 
     * @param scopeTransform
     *            The transform matrix.
     */

    private void pushScope(final TransformMatrix scopeTransform) {
        TransformMatrix scope;

        if (scopeTransform == null || this.scopeStack.size() <= 0
                || (scope = (TransformMatrix) this.scopeStack.peek()) == null) {
            scope = null;
        } else {
            scope = scope.copy();
            scope.concatenate(scopeTransform);
        }

        this.scopeStack.push(scope == null ? scopeTransform : scope);

    }

    /**
     * Begins the document action with the document node.
     * 
     * @param iib
     *            The document node.
     */
    @Override
    public void beginDocument(final DocumentNode iib) {
        TransformMatrix oldScope;
        this.collectedItems = new ArrayList();
        oldScope = (TransformMatrix) this.scopeStack.peek();

        if (iib.getTransform() != null) {
            this.currentScope = iib.getTransform().copy();
        } else {
            this.currentScope = new TransformMatrix();
        }

        this.currentScope.concatenate(oldScope);
        this.currentScope.concatenate(this.rootScope);

    }

    /**
     * Begins the element action with the element node.
     * 
     * @param hb
     *            The element node.
     */
    @Override
    public void beginElement(final ElementNode hb) {

        this.result = new DrawItem();

        pushScope(hb.getTransform());

    }

    /**
     * Gets the result.
     * 
     * @return The result block node.
     */
    public DrawItem getResult() {

        if (this.result != null) {
            return this.result;
        } else {
            return new DrawItem();
        }
    }

    /**
     * Ends the document action with the document node.
     * 
     * @param iib
     *            The document node.
     */

    @Override
    public void endDocument(final DocumentNode iib) {

        this.result.setPath(NodeFactory2.create((Point4[]) msArrayList
                .toArray(this.collectedItems, Point4.class), true));

    }

    /**
     * Visits a node by the point.
     * 
     * @param mib
     *            The point.
     */

    @Override
    public void visitAttribute(final Point3 mib) {
        Point3 p;

        p = this.currentScope.transformPoint(mib);

        msArrayList.add(this.collectedItems, new Point4(p.getX(), p.getY()));

    }

    /**
     * Ends the element action with the node.
     * 
     * @param hb
     *            The element node.
     */

    @Override
    public void endElement(final ElementNode hb) {

        popScope();

    }
}
