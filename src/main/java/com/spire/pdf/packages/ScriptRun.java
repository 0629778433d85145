package com.spire.pdf.packages;

/**
 * The run that {@link CommandBase#startRun} hands to the task runner: the command runs its
 * script with the given arguments.
 */
public class ScriptRun extends Task {
    public final CommandBase target;
    public final String[] args;

    public ScriptRun(CommandBase target, Object value, CompletionCallback callback, Object state, String[] args) {
        super(value, callback, state);
        this.target = target;
        this.args = args;
    }

    @Override
    public void execute() {
        this.target.runScript(this.args);
    }
}
