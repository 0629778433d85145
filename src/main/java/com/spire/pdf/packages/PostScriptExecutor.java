/*
 * Turns a calculator function's program text into Operator objects and runs them against a shared
 * operand stack. compile tokenizes the text, skips to the first opening brace and builds each
 * procedure recursively. Nested procedures become values that are pushed at run time, and if and
 * ifelse later pop and run them. execute runs the compiled operators in order on the caller's
 * stack and then empties that stack into an array. Integer operands stay Integer until a result
 * leaves the int range or the operator needs a real, when they become Double.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

import java.util.ArrayList;
import java.util.List;

/**
 * Compiles and runs the programs of PostScript calculator functions (PDF functions of type 4):
 * a procedure in braces of numbers, booleans, nested procedures and the calculator operators
 * (arithmetic, relational, boolean and bitwise, stack, if and ifelse). Integers stay integers
 * where the operator keeps them; reals are doubles.
 */
public final class PostScriptExecutor {

    /**
     * Only static members; no instances.
     */
    private PostScriptExecutor() {
    }

    /** Pushes one value: a number, a boolean, or a procedure (its operators). */
    private static final class PushOperator extends Operator {
        /**
         * An Integer or Double, a Boolean, or an Operator[] for a nested procedure; the same
         * object is pushed each time the operator runs.
         */
        private final Object value;

        PushOperator(Object value) {
            this.value = value;
        }

        @Override
        public void apply(Stack<Object> operandStack) {
            operandStack.push(value);
        }
    }

    /**
     * One operator's effect on the stack; op wraps it as an Operator so that each case of
     * compileToken can be a lambda.
     */
    private interface Body {
        void run(Stack<Object> stack);
    }

    private static Operator op(final Body body) {
        return new Operator() {
            @Override
            public void apply(Stack<Object> operandStack) {
                body.run(operandStack);
            }
        };
    }

    /** The operators of the program text, which is one procedure in braces. */
    public static Operator[] compile(String program) {
        List<String> tokens = tokenize(program);
        // A one-element array lets the recursive compileProcedure calls advance a single shared
        // index, so after a nested procedure returns, its caller continues just past the closing
        // brace.
        int[] position = {0};
        // Tokens before the first opening brace are skipped without being compiled.
        while (position[0] < tokens.size() && !tokens.get(position[0]).equals("{")) {
            position[0]++;
        }
        if (position[0] == tokens.size()) {
            throw new IllegalArgumentException("A calculator function's program is a procedure in braces.");
        }
        // Steps past the opening brace; compileProcedure then reads up to the matching closing
        // brace, and any tokens after it are never read.
        position[0]++;
        return compileProcedure(tokens, position);
    }

    /** Runs the program on the stack; the stack's values afterwards, bottom first. */
    public static Object[] execute(Operator[] program, Stack<Object> stack) {
        run(program, stack);
        Object[] values = new Object[stack.size()];
        // Popping fills the array from its end, so values[0] is the bottom of the stack; the stack
        // is left empty.
        for (int i = values.length - 1; i >= 0; i--) {
            values[i] = stack.pop();
        }
        return values;
    }

    private static void run(Operator[] procedure, Stack<Object> stack) {
        for (Operator operator : procedure) {
            operator.apply(stack);
        }
    }

    private static List<String> tokenize(String program) {
        List<String> tokens = new ArrayList<String>();
        int i = 0;
        int n = program.length();
        while (i < n) {
            char c = program.charAt(i);
            // A NUL character counts as whitespace.
            if (Character.isWhitespace(c) || c == 0) {
                i++;
            } else if (c == '%') {
                // A comment runs to the end of its line; the newline itself is skipped as
                // whitespace on the next pass.
                while (i < n && program.charAt(i) != '\n' && program.charAt(i) != '\r') {
                    i++;
                }
            } else if (c == '{' || c == '}') {
                tokens.add(String.valueOf(c));
                i++;
            } else {
                // Any other run of characters up to whitespace, a brace, '%' or NUL is one token,
                // so "{2 3 add}" gives "{", "2", "3", "add", "}".
                int start = i;
                while (i < n && !Character.isWhitespace(program.charAt(i))
                        && "{}%\0".indexOf(program.charAt(i)) < 0) {
                    i++;
                }
                tokens.add(program.substring(start, i));
            }
        }
        return tokens;
    }

    private static Operator[] compileProcedure(List<String> tokens, int[] position) {
        List<Operator> operators = new ArrayList<Operator>();
        while (position[0] < tokens.size()) {
            String token = tokens.get(position[0]++);
            // The closing brace ends this procedure; running out of tokens first throws below.
            if (token.equals("}")) {
                return operators.toArray(new Operator[0]);
            }
            if (token.equals("{")) {
                // A nested procedure is compiled now and becomes a value pushed at run time; it is
                // not run in place.
                operators.add(new PushOperator(compileProcedure(tokens, position)));
            } else {
                operators.add(compileToken(token));
            }
        }
        throw new IllegalArgumentException("A calculator function's procedure lacks its closing brace.");
    }

    private static Operator compileToken(String token) {
        // Numbers are tried before keywords, so a token that parses as a number is never treated
        // as an operator.
        Object number = parseNumber(token);
        if (number != null) {
            return new PushOperator(number);
        }
        switch (token) {
            case "true": return new PushOperator(Boolean.TRUE);
            case "false": return new PushOperator(Boolean.FALSE);
            case "add": return op(s -> arithmetic(s, '+'));
            case "sub": return op(s -> arithmetic(s, '-'));
            case "mul": return op(s -> arithmetic(s, '*'));
            // Operands come off in reverse order, with b the top value, so "6 3 div" computes 6 /
            // 3 and pushes the real 2.0.
            case "div": return op(s -> { double b = real(s.pop()); s.push(real(s.pop()) / b); });
            case "idiv": return op(s -> { int b = integer(s.pop()); s.push(integer(s.pop()) / b); });
            case "mod": return op(s -> { int b = integer(s.pop()); s.push(integer(s.pop()) % b); });
            // Negating Integer.MIN_VALUE as an int would give itself, so that value is negated as
            // a real instead, giving 2147483648.0.
            case "neg": return op(s -> { Object a = s.pop(); s.push(a instanceof Integer && (Integer) a != Integer.MIN_VALUE ? (Object) (-(Integer) a) : (Object) (-real(a))); });
            case "abs": return op(s -> { Object a = s.pop(); s.push(a instanceof Integer && (Integer) a != Integer.MIN_VALUE ? (Object) Math.abs((Integer) a) : (Object) Math.abs(real(a))); });
            case "ceiling": return op(s -> { Object a = s.pop(); s.push(a instanceof Integer ? a : (Object) Math.ceil(real(a))); });
            case "floor": return op(s -> { Object a = s.pop(); s.push(a instanceof Integer ? a : (Object) Math.floor(real(a))); });
            // Reals round half up through floor(x + 0.5), so 2.5 gives 3.0 and -2.5 gives -2.0;
            // integers are pushed unchanged.
            case "round": return op(s -> { Object a = s.pop(); s.push(a instanceof Integer ? a : (Object) Math.floor(real(a) + 0.5)); });
            case "truncate": return op(s -> { Object a = s.pop(); s.push(a instanceof Integer ? a : (Object) (real(a) < 0 ? Math.ceil(real(a)) : Math.floor(real(a)))); });
            case "cvi": return op(s -> s.push((int) real(s.pop())));
            case "cvr": return op(s -> s.push(real(s.pop())));
            case "sqrt": return op(s -> s.push(Math.sqrt(real(s.pop()))));
            case "sin": return op(s -> s.push(Math.sin(Math.toRadians(real(s.pop())))));
            case "cos": return op(s -> s.push(Math.cos(Math.toRadians(real(s.pop())))));
            case "atan": return op(s -> {
                double den = real(s.pop());
                double num = real(s.pop());
                // Takes atan2 of numerator and denominator in degrees, then moves the result into
                // 0 to 360: "-1 0 atan" gives -90, then 270.0.
                double angle = Math.toDegrees(Math.atan2(num, den));
                s.push(angle < 0 ? angle + 360.0 : angle);
            });
            case "exp": return op(s -> { double e = real(s.pop()); s.push(Math.pow(real(s.pop()), e)); });
            case "ln": return op(s -> s.push(Math.log(real(s.pop()))));
            case "log": return op(s -> s.push(Math.log10(real(s.pop()))));
            // A shift count of 32 or more in either direction pushes 0. A negative count shifts
            // right and fills with zeros, so "-8 -1 bitshift" gives 2147483644.
            case "bitshift": return op(s -> { int shift = integer(s.pop()); int v = integer(s.pop()); s.push(shift >= 32 || shift <= -32 ? 0 : shift >= 0 ? v << shift : v >>> -shift); });
            // Numbers compare by value through same, so "1 1.0 eq" pushes true.
            case "eq": return op(s -> { Object b = s.pop(); s.push(same(s.pop(), b)); });
            case "ne": return op(s -> { Object b = s.pop(); s.push(!same(s.pop(), b)); });
            // The comparisons convert both operands to double and push a Boolean.
            case "gt": return op(s -> { double b = real(s.pop()); s.push(real(s.pop()) > b); });
            case "ge": return op(s -> { double b = real(s.pop()); s.push(real(s.pop()) >= b); });
            case "lt": return op(s -> { double b = real(s.pop()); s.push(real(s.pop()) < b); });
            case "le": return op(s -> { double b = real(s.pop()); s.push(real(s.pop()) <= b); });
            case "and": return op(s -> logical(s, '&'));
            case "or": return op(s -> logical(s, '|'));
            case "xor": return op(s -> logical(s, '^'));
            case "not": return op(s -> { Object a = s.pop(); s.push(a instanceof Boolean ? (Object) !(Boolean) a : (Object) ~integer(a)); });
            case "pop": return op(s -> s.pop());
            case "dup": return op(s -> s.push(s.peek()));
            case "exch": return op(s -> { Object b = s.pop(); Object a = s.pop(); s.push(b); s.push(a); });
            case "copy": return op(s -> {
                // The top count values are taken off, then pushed back twice in their order,
                // leaving the originals and a copy: "1 2 2 copy" leaves 1 2 1 2.
                int count = integer(s.pop());
                Object[] top = new Object[count];
                for (int i = count - 1; i >= 0; i--) {
                    top[i] = s.pop();
                }
                for (int round = 0; round < 2; round++) {
                    for (Object value : top) {
                        s.push(value);
                    }
                }
            });
            case "index": return op(s -> {
                // Values are popped down to the one at depth below the top, restored in their
                // order, and that value is pushed again: "a b c 2 index" leaves a b c a.
                int depth = integer(s.pop());
                Object[] top = new Object[depth + 1];
                for (int i = 0; i <= depth; i++) {
                    top[i] = s.pop();
                }
                for (int i = depth; i >= 0; i--) {
                    s.push(top[i]);
                }
                s.push(top[depth]);
            });
            case "roll": return new RollOperator();
            case "if": return op(s -> {
                // The procedure sits above the Boolean, so "x 0 gt { ... } if" pops the procedure
                // first; a condition that is not a Boolean fails the cast with a
                // ClassCastException.
                Operator[] procedure = (Operator[]) s.pop();
                if ((Boolean) s.pop()) {
                    run(procedure, s);
                }
            });
            case "ifelse": return op(s -> {
                // The else procedure is on top, the then procedure below it, and the Boolean below
                // both.
                Operator[] otherwise = (Operator[]) s.pop();
                Operator[] then = (Operator[]) s.pop();
                run((Boolean) s.pop() ? then : otherwise, s);
            });
            default:
                throw new IllegalArgumentException("Unknown calculator operator: " + token);
        }
    }

    private static Object parseNumber(String token) {
        try {
            // Integer parsing comes first, so "3" stays an Integer, while "3.0" or "1e3" fall
            // through to Double.
            return Integer.valueOf(token);
        } catch (NumberFormatException e) {
            try {
                return Double.valueOf(token);
            } catch (NumberFormatException e2) {
                return null;
            }
        }
    }

    private static double real(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        throw new IllegalArgumentException("A calculator operator expected a number: " + value);
    }

    /**
     * A number that is not an Integer is truncated toward zero by the cast, so 2.9 gives 2; a
     * non-number throws from real.
     */
    private static int integer(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        }
        return (int) real(value);
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return real(a) == real(b);
        }
        // Values that are not both numbers, such as Booleans, compare by equals, so a Boolean
        // against a number is false.
        return a.equals(b);
    }

    private static void arithmetic(Stack<Object> s, char operation) {
        Object b = s.pop();
        Object a = s.pop();
        if (a instanceof Integer && b instanceof Integer) {
            // Widening to long means the sum, difference or product of two ints cannot overflow
            // here.
            long x = (Integer) a;
            long y = (Integer) b;
            long r = operation == '+' ? x + y : operation == '-' ? x - y : x * y;
            // A result that fits an int stays Integer and any other becomes a Double: "2147483647
            // 1 add" gives 2147483648.0.
            s.push(r == (int) r ? (Object) (int) r : (Object) (double) r);
        } else {
            double x = real(a);
            double y = real(b);
            s.push(operation == '+' ? x + y : operation == '-' ? x - y : x * y);
        }
    }

    private static void logical(Stack<Object> s, char operation) {
        Object b = s.pop();
        Object a = s.pop();
        // Two Booleans give a logical result; otherwise both operands are read as integers and
        // combined bit by bit.
        if (a instanceof Boolean && b instanceof Boolean) {
            boolean x = (Boolean) a;
            boolean y = (Boolean) b;
            s.push(operation == '&' ? x & y : operation == '|' ? x | y : x ^ y);
        } else {
            int x = integer(a);
            int y = integer(b);
            s.push(operation == '&' ? x & y : operation == '|' ? x | y : x ^ y);
        }
    }
}
