/*
 * Fourteen constants whose ordinals run from DEFAULT, 0, to NONE, 13.
 */
package com.spire.pdf.packages;

public enum ModeEnum {
    DEFAULT,
    MS,
    ALPHA,
    BETA,
    GAMMA,
    DELTA,
    EPSILON,
    ZETA,
    ETA,
    THETA,
    IOTA,
    KAPPA,
    LAMBDA,
    NONE
}
