package com.spire.pdf.packages;

public abstract class BaseWriter2 {
}
