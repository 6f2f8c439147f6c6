// Stand-in for ninja.sesame.lib.bridge.v1.IntegrationOnComplete (Sesame bridge library, served by no registry): told when an integration request is done.
package ninja.sesame.lib.bridge.v1;

public interface IntegrationOnComplete {
}
