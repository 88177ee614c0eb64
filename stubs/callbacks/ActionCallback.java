// Plain declaration for an unidentified callback type named by the default case of the merged
// click listener app.ui.click.MultiActionClickListener (a case nothing reaches): only the members
// that case uses.
package callbacks;

public abstract class ActionCallback {
    public Object argument;

    public abstract void call(Object argument);
}
