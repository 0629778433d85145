package com.spire.pdf.packages;

/** The value an asynchronous engine task is asked to work on. */
public class AsyncValue {
}
