// Stand-in for ninja.sesame.lib.bridge.v1.SesameInitOnComplete (Sesame bridge library, served by no registry): told when the link to the Sesame app comes up or goes down.
package ninja.sesame.lib.bridge.v1;

public interface SesameInitOnComplete {
    void onConnect();

    void onDisconnect();
}
