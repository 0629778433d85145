package com.spire.pdf.packages;

/**
 * A callback that is handed one value: a timer calls it with its state, an adapter passes the
 * value on to what it targets.
 */
public abstract class BaseSetter extends TimerCallback {

    public BaseSetter() {
        super(null);
    }

    public abstract void setValue(Object value);

    @Override
    public void invoke(Object state) {
        setValue(state);
    }
}
