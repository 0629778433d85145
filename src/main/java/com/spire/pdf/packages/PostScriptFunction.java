package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The handler of a font program of operands and operators (charstrings, DICT
 * data): the program's reader pushes each number it reads onto its operand
 * stack and hands each operator to {@link #push(String)}, which the subclasses
 * carry out on that stack, under one of the three names below.
 */
public abstract class PostScriptFunction {

    private final FunctionParams source;
    private final PostScriptOperands operands;
    private final Diagnostics diagnostics = new Diagnostics();
    private final State graphicsState = new State();

    protected PostScriptFunction(FunctionParams source) {
        this.source = source;
        this.operands = new PostScriptOperands(source.getResources());
    }

    /** The reader of the program this handler carries out. */
    public FunctionParams getSource() {
        return source;
    }

    public PostScriptOperands getOperandStack() {
        return operands;
    }

    public PostScriptOperands getOperands() {
        return operands;
    }

    public PostScriptOperands getStack() {
        return operands;
    }

    public Diagnostics getDiagnostics() {
        return diagnostics;
    }

    public State getGraphicsState() {
        return graphicsState;
    }

    /** Called by the reader for each operator of the program. */
    public void push(String operator) {
        executeOperator(operator);
    }

    /** Runs a subroutine of the program through the same reader and handler. */
    public void runSubroutine(SegmentedByteBuffer subroutine) {
        source.run(subroutine);
    }

    /** Carries out the operator; a handler that names its operators otherwise passes it on to {@link #dispatch}. */
    public void executeOperator(String name) {
        dispatch(name);
    }

    public void dispatch(String name) {
        processOperator(name);
    }

    /** The last of the three names: an operator that no handler knows is reported and its operands dropped. */
    public void processOperator(String name) {
        diagnostics.reportError("Unknown operator: " + name);
        operands.clear();
    }

    /** The problems met while the program ran. */
    public static class Diagnostics {
        private final List<String> errors = new ArrayList<String>();

        public void reportError(String message) {
            errors.add(message);
        }
    }

    /** The program's drawing state: the current point. */
    public static class State {
        private final Position position = new Position();

        public Position getPosition() {
            return position;
        }
    }

    /** A point that the program moves. */
    public static class Position {
        private DoubleRange point = new DoubleRange(0.0, 0.0);

        public void set(DoubleRange point) {
            this.point = point;
        }
    }
}
