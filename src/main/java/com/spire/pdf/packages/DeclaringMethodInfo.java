package com.spire.pdf.packages;

/**
 * A method or constructor as reflection describes it: its parameters, its kind of member, and
 * the modifiers and calling convention that member lookup matches it by.
 */
public abstract class DeclaringMethodInfo extends MemberInfo {

    /** Whether the method is an interface's default method. */
    public abstract boolean isDefault();

    /** Whether the method is a bridge the compiler made. */
    public abstract boolean isBridge();

    /** The method's parameters. */
    public abstract ParameterInfo[] getParameters();

    public abstract boolean isFinal();

    /**
     * The calling conventions the method takes its arguments by: a Java method or constructor
     * takes them in the standard way (1), never as a variable argument list (2).
     */
    public int getCallingConvention() {
        return 1;
    }
}
