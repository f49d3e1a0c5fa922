/*
 * Single-method interface that maps an untyped codec info object to an integer score.
 */
package app.signal;

public interface CodecScorer {
    int score(Object codecInfo);
}
