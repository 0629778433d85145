package com.spire.pdf.packages;

/**
 * Which siblings of an element a structural pseudo-class counts when it finds the element's
 * place: those its own rule names ({@link #DEFAULT}), every element ({@link #ANY}), or the
 * elements of the element's own type ({@link #Type}).
 */
public enum TypeHolder {
    DEFAULT,
    ANY,
    Type
}
