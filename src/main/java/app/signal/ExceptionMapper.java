/*
 * Single-method interface that turns one exception object into another value, both untyped.
 */
package app.signal;

public interface ExceptionMapper {
    Object apply(Object exception);
}
