package com.spire.pdf.packages;

/**
 * The categories that KeywordIndex files its keywords under.
 */
public enum KeywordCategory {
    ₲__, ___2, ⅎ__, ____10, ︴__, __, _︳_10, _︳_11, ___70, ____5, ℓ, ____3, ____12, Ⱶ__,
    ____25, ____15, __︳, ___23, ₮, ___7, ___11, ___5, ___12, ____7, ____13, _︳, ____27, Ⱶ︳, ⱬ︳,
    ___81, ⅎ_, ___21, ___16, ____8
}
