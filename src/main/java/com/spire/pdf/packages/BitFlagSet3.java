/*
 * Parses a sequence of tokens as integer flags and combines them with bitwise OR into one value of
 * the target class. buildContent walks the tokens in order, reads each through tryReadFlag, and
 * wraps the combined int together with the first token. Only the (ListKind, Class) constructor
 * sets targetClass, and buildContent needs it to convert the result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.util.Iterator;

/// <summary>
/// A list representing a set of bit flags represented by int constants.
/// </summary>
public abstract class BitFlagSet3<T> extends ListBase<T>
{
    private Class targetClass = null;

    public BitFlagSet3() {
        super();
    }
     public BitFlagSet3(ListKind listKind, ItemWrapper sequence) {
        super(listKind, (T) sequence.getValue());
    }

     public BitFlagSet3(ListKind listKind, Token3 token, IGenericList tokens) {
         super(listKind, token, tokens);
    }
     public BitFlagSet3(ListKind listKind, Class flagType) {
          this(listKind, new ItemWrapper(Token3.getDefault(), flagType));
          this.targetClass= flagType;
     }

    /**
     * flag is a one-element out-array that receives the parsed int, or 0 when IntParser cannot
     * parse the token.
     */
    public static <T> boolean tryReadFlag(Token3 token, int[] flag) {
        T[] value = (T[]) new Object[]{null};
        IntParser<T> parser = new IntParser<T>();
        boolean failed = !parser.tryParse(token, value);
        Object result = value[0];
        if (failed) {
            flag[0] = 0;
            return false;
        }

        flag[0] = (Integer) result;
        return true;
    }

    public Class getTargetClass()
    {
        return targetClass;
    }

    @Override
    public ItemWrapper<T> buildContent(final IGenericList<Token3> tokens ) {
        final Iterator<Token3> tokenIter = tokens.iterator();
        boolean seenFirst= true;
        int result = 0;
        while (tokenIter.hasNext()) {
            Token3 token = tokenIter.next();
            // Kind 76 also sets the trailing mark, but the token is still parsed as a flag below.
            if (token.getKind()==76) {
                setTrailingMark(true);
            }
            int[] flag = {0};
            boolean failed = !tryReadFlag(token, flag);
            int flagResult = flag[0];
            // A failed parse only prints a stack trace; its flag of 0 leaves the OR unchanged.
            if (failed) {
                try {
                    throw new ColorTokenException(token);
                } catch (ColorTokenException e) {
                    e.printStackTrace();
                }
            }
            // For example, tokens parsing to 1 and 4 yield 1, then 1 | 4 = 5.
            if (seenFirst) {
                result = flagResult;
                seenFirst = false;
            } else {
                result |= flagResult;
            }
        }
        return new ItemWrapper<T>(tokens.get_Item(0),
                (T) TypeRegistry4.toObject(TypeUtil.wrapperOf(getTargetClass()), result));
    }
}
