// Stand-in for the LayaAir engine's runtime proxy type; nothing here calls one.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
