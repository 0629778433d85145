package com.spire.pdf.packages;

public class ItemWrapper<T> extends Content {
    private RuntimeType2 type;
    private T value;

    public ItemWrapper(Token3 token, T value) {
        super(token);
        this.type = TypeUtil.forClass(value.getClass());
        this.value = value;
    }

    @Override
    public String toText() {
        BaseConverter<T> handler = ServiceLocator.getHandler(this.type);
        return handler != null ? handler.format(getValue()) : this.getValue().toString();
    }

    public T getValue() {
        return this.value;
    }

    public RuntimeType2 getType() {
        return this.type;
    }

}
