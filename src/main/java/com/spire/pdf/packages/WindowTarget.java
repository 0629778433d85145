package com.spire.pdf.packages;

/**
 * The window that a link opens its target in.
 */
public enum WindowTarget {
    DEFAULT,
    NAMED,
    Current,
    Root,
    Parent,
    New,
    Modal;

    /**
     * The target a keyword token names, by the token's kind (the kinds {@link WindowTargetCodec}
     * reads); the default target where the kind names none.
     */
    public static WindowTarget fromKind(int kind) {
        switch (kind) {
            case 380:
                return Current;
            case 381:
                return Root;
            case 543:
                return Parent;
            case 544:
                return New;
            case 545:
                return Modal;
            default:
                return DEFAULT;
        }
    }
}
