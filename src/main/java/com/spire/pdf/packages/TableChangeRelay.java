package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The row-changing handler a {@link TableChangeEvent} gives its table: it runs each operation
 * added to the event, in turn.
 */
public class TableChangeRelay extends AsyncOperation7 {
    public final TableChangeEvent event;

    public TableChangeRelay(TableChangeEvent event) {
        this.event = event;
    }

    @Override
    public void execute(Object data, ResultSink sink) {
        for (AsyncOperation7 listener : new ArrayList<AsyncOperation7>((List<AsyncOperation7>) TableChangeEvent.getListeners(this.event))) {
            listener.execute(data, sink);
        }
    }
}
