package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Specialized.StringDictionary;

import java.util.Map;

/**
 * What a process is started with: the file to run, its arguments and working directory, the
 * window style, whether the shell starts it, the verb and password for a shell start, whether
 * its standard input is redirected, and the environment it gets where that is changed.
 */
public class ProcessStartInfo {
    private String fileName;
    private String arguments;
    private String workingDirectory;
    private ProcessWindowStyle windowStyle;
    private boolean useShellExecute = true;
    private String verb;
    private String password;
    private boolean redirectStandardInput;
    private StringDictionary environment;

    public ProcessStartInfo() {
    }

    public ProcessStartInfo(String fileName) {
        this.fileName = fileName;
    }

    public ProcessStartInfo(String fileName, String arguments) {
        this.fileName = fileName;
        this.arguments = arguments;
    }

    public String getFileName() {
        return fileName;
    }

    public String getArguments() {
        return arguments;
    }

    public String getArgumentsText() {
        return arguments;
    }

    public void setArguments(String arguments) {
        this.arguments = arguments;
    }

    public String getWorkingDirectory() {
        return workingDirectory;
    }

    public void setWorkingDirectory(String workingDirectory) {
        this.workingDirectory = workingDirectory;
    }

    public void setWindowStyle(ProcessWindowStyle windowStyle) {
        this.windowStyle = windowStyle;
    }

    public boolean isUseShellExecute() {
        return useShellExecute;
    }

    public void setUseShellExecute(boolean useShellExecute) {
        this.useShellExecute = useShellExecute;
    }

    public String getVerb() {
        return verb;
    }

    /** Whether a shell start can take the verb: without shell associations only the empty verb. */
    public boolean isVerbAllowed() {
        return verb == null || verb.length() == 0;
    }

    public String getPassword() {
        return password;
    }

    public boolean isRedirectStandardInput() {
        return redirectStandardInput;
    }

    /** Whether the environment was asked for, and so may have been changed. */
    public boolean hasEnvironmentOverrides() {
        return environment != null;
    }

    /** The environment the process gets: at first a copy of this process's own. */
    public StringDictionary getEnvironment() {
        if (environment == null) {
            environment = new StringDictionary();
            for (Map.Entry<String, String> entry : System.getenv().entrySet()) {
                environment.set_Item(entry.getKey(), entry.getValue());
            }
        }
        return environment;
    }
}
