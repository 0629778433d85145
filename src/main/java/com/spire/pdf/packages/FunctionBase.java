package com.spire.pdf.packages;

/** A function the library's shadings and transfers evaluate; NumericFunction is the one-variable numeric kind. */
public interface FunctionBase {
}
