/*
 * Both methods log under one fixed Logcat tag and format the message before prefixing it. For
 * example, tag Split with format n=%d and argument 3 logs Split : n=3.
 */
package app.signal;

/**
 * Names the tag its owner logs under.
 */
public final class TagLogger {
    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        android.util.Log.i("PlayCore", tag + " : " + String.format(format, args));
    }

    public void error(Throwable t, String format, Object... args) {
        android.util.Log.e("PlayCore", tag + " : " + String.format(format, args), t);
    }
}
