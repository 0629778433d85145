package com.spire.pdf.packages;

/**
 * What listens to the selection changes of a {@link SelectionNotifier}: its selection and the event's handlers are of this type.
 */
public interface SelectionArgs {
}
