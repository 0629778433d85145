/*
 * Forwards node writing and parsing to one of four concrete encoders chosen by an integer kind.
 * Until setKind picks a known kind, writeNode and parseNode do nothing.
 */
package com.spire.pdf.packages;

public class TypedDelegate extends PdfNodeEncoder {
    private PdfNodeEncoder delegate = null;
    private int kind;

    @Override
    public void writeNode(PdfDataWriter writer) {
        PdfNodeEncoder delegate = getDelegate();
        if (null != delegate) {
            delegate.accept(writer);
        }
    }

    public int getKind() {
        return kind;
    }

    // selects the concrete encoder for the given kind; unknown kinds leave none
    public void setKind(int newkind) {
        kind = newkind;
        // Clearing first means a kind outside 1 to 4 drops any earlier encoder instead of keeping
        // it.
        delegate = null;
        switch (kind) {
            case 1:
                delegate = new FirstVariant();
                break;
            case 2:
                delegate = new VersionedRecord();
                break;
            case 3:
                delegate = new ThirdVariant();
                break;
            case 4:
                delegate = new ActivatableState();
        }
    }

    public PdfNodeEncoder getDelegate() {
        return delegate;
    }

    @Override
    public void parseNode(InputReader reader) {
        PdfNodeEncoder delegate = getDelegate();
        if (null != delegate) {
            // Parsing reaches the delegate through its encode method, just as writing reaches it
            // through accept.
            delegate.encode(reader);
        }
    }
}
