package com.spire.pdf.packages;

public class ElementRules {
}
