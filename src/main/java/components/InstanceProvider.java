/*
 * provide() returns Object, so each caller casts the result.
 */
package components;

/**
 * Hands out an instance on each call.
 */
public interface InstanceProvider {
    Object provide();
}
