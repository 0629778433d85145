package com.spire.ms.System.Security.Cryptography;

/**
 * The SHA-256 hash as the managed implementation that callers create by name.
 */
public class SHA256Managed extends SHA256 {
}
