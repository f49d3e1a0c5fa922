/*
 * Checks that TracingComponentRegistrar keeps each component's name and interfaces but swaps a
 * named component's factory for a TraceSectionComponent. That wrapper still produces the original
 * factory's value. A component without a name is returned as the same object, in its original
 * position.
 */
package app.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.firebase.components.Component;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TracingComponentRegistrarTest {
    @Test
    public void namedComponentsAreMadeInATraceSectionAndUnnamedOnesPassThrough() {
        Component<String> named = new Component<>("fire-gps", Collections.singleton(String.class), Collections.emptySet(), 0, 0, c -> "made", Collections.emptySet());
        Component<String> unnamed = new Component<>(null, Collections.singleton(String.class), Collections.emptySet(), 0, 0, c -> "plain", Collections.emptySet());
        // The registrar argument is a lambda that returns both components, so the order of the
        // output can be checked.
        List<Component<?>> processed = new TracingComponentRegistrar().processRegistrar(() -> Arrays.asList(named, unnamed));
        Component<?> traced = processed.get(0);
        assertEquals("fire-gps", traced.getName());
        assertSame(named.getProvidedInterfaces(), traced.getProvidedInterfaces());
        assertTrue(traced.getFactory() instanceof TraceSectionComponent);
        // The traced factory still returns "made", the original factory's value, even when given a
        // null container.
        assertEquals("made", traced.getFactory().create(null));
        assertSame(unnamed, processed.get(1));
    }
}
