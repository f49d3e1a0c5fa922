/*
 * The pattern ends in .*, so matches() accepts a whole name as long as it begins with OMX.google.
 */
package app.signal;

import java.util.regex.Pattern;

public final class CodecUtil {
    /** Names of the software codecs Google ships. */
    public static final Pattern namePattern = Pattern.compile("^OMX\\.google\\..*");
}
