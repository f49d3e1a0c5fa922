// Stand-in for a play-services-measurement flags interface (not served here): resolves a string setting.
package flags;

public interface StringFlagResolver {
    String resolveString(String key, String defaultValue);
}
