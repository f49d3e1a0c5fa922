// GMS ads stand-in (play-services-ads is not served): one requested ad size: fluid, or width by height in dp.
package adsignals;

public final class AdSizeSpec {
    public boolean isFluid;
    public int width;
    public int height;
}
