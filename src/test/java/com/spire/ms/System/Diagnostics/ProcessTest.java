package com.spire.ms.System.Diagnostics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Starting a process from a file name and what it is started with. */
public class ProcessTest {

    @Test
    public void aUserNameIsNotPassedToTheChildAsItsArguments() {
        Process process = Process.startWithWindowStyle("echo", "alice", null, null);
        assertEquals("", process.getStandardOutput().readAll().trim());
    }
}
