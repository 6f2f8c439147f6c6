// Stand-in for ninja.sesame.lib.bridge.v1.ShortcutAction (Sesame bridge library, served by no registry): an action a Sesame shortcut offers; callers only pass it on.
package ninja.sesame.lib.bridge.v1;

public class ShortcutAction {
}
