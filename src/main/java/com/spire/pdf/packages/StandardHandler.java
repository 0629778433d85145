package com.spire.pdf.packages;

/** The handler a default handler set starts with, before any other is added. */
public class StandardHandler implements Handler {
}
