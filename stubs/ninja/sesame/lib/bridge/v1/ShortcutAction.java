// Stand-in for ninja.sesame.lib.bridge.v1.ShortcutAction (Sesame bridge library, served by no registry): an action a Sesame shortcut offers, read by its category.
package ninja.sesame.lib.bridge.v1;

public class ShortcutAction {
    /** What the action does ("sms", "email", "call", ...). */
    public final String category;

    public ShortcutAction(String category) {
        this.category = category;
    }
}
