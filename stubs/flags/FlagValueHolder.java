// Stand-in for a play-services-measurement flags interface (not served here): hands out the flag value it holds.
package flags;

public interface FlagValueHolder {
    Object getFlagValue();
}
