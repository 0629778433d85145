package com.spire.pdf.packages;

/**
 * The state of the library's licence: licensed, in its trial, or with its trial expired.
 */
public enum BaseState {
    LICENSED,
    TRIAL,
    EXPIRED
}
