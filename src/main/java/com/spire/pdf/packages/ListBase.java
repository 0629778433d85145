package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A style entry whose value is one of the members of an enumeration T: it keeps the member,
 * either given or read from the entry's first token through the converter that
 * {@link ServiceLocator} holds for T.
 *
 * @param <T> the enumeration of the entry's values
 */
public abstract class ListBase<T> extends SegmentContainer<ItemWrapper<T>> {

    protected ListBase() {
    }

    protected ListBase(ListKind kind, T value) {
        super(kind, new ItemWrapper<T>(Token3.getDefault(), value));
    }

    protected ListBase(ListKind kind, Token3 head, IGenericList<Token3> tokens) {
        super(kind, head, tokens);
    }

    protected ListBase(ListKind kind, Token3 head, Token3[] tokens) {
        super(kind, head, tokens);
    }

    @Override
    public ItemWrapper<T> buildContent(IGenericList<Token3> tokens) {
        SequenceValidator validator = new SequenceValidator(getSource(), tokens);
        validator.validate();
        setTrailingMark(validator.hasTrailingMark());
        Token3 token = validator.getFirst();
        // an array of the value type itself, as the converters' typed overrides take it
        Object[] value = (Object[]) java.lang.reflect.Array.newInstance(getValueClass(), 1);
        if (!ServiceLocator.getHandler(TypeUtil.typeOf(getValueClass())).tryParseToken(token, value)) {
            try {
                throw new ChainException(token);
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        return new ItemWrapper<T>(token, (T) value[0]);
    }

    /** The enumeration that the subclass gives as T. */
    private Class<?> getValueClass() {
        Class<?> type = getClass();
        while (type.getSuperclass() != ListBase.class) {
            type = type.getSuperclass();
        }
        Type argument = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        return argument instanceof Class ? (Class<?>) argument : Object.class;
    }
}
