// Stand-in for a Play asset-delivery internal interface (not served here): normalizes a value it is given.
package assets;

public interface AssetPackBinderFactory {
    int normalize(int value);
}
