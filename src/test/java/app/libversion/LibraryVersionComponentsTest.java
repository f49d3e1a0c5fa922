/*
 * Checks the factories that turn a library name and version into Firebase components, using a
 * hand-made ComponentContainer in place of the real one. Each component's factory is called
 * directly with that container. The results are either compared as LibraryVersionValue values or
 * inspected as a DefaultUserAgentPublisher.
 */
package app.libversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryVersionComponentsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The one version entry that every setOf call returns, whatever type is asked for.
     */
    private final Set<Object> versions = Collections.singleton(new LibraryVersionValue("fire-core", "20.0.0"));

    /** The app's container: its Context and the library versions registered. */
    private final ComponentContainer container = new ComponentContainer() {
        @Override
        public <T> T get(Class<T> type) {
            // Answers every get with the application context, so only Context-compatible types can
            // be asked for; any other type fails the cast.
            return type.cast(context);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> Set<T> setOf(Class<T> type) {
            return (Set<T>) versions;
        }
    };

    @Test
    public void plainComponentGivesItsFixedVersion() {
        Component<?> component = LibraryVersionComponents.createComponent("fire-gps", "4.0.6");
        // A fixed-version component has type 1 and no dependencies, and its factory yields the
        // name and version exactly as given.
        assertEquals(1, component.type);
        assertTrue(component.getDependencies().isEmpty());
        assertEquals(new LibraryVersionValue("fire-gps", "4.0.6"), component.getFactory().create(container));
    }

    @Test
    public void contextComponentReadsTheVersionFromTheContext() {
        // The version comes from the function applied to the Context the container supplies, here
        // the package name; Context is the component's first declared dependency.
        Component<?> component = LibraryVersionComponents.createContextComponent("fire-android", ctx -> ctx.getPackageName());
        assertSame(Context.class, component.getDependencies().iterator().next().anInterface);
        assertEquals(new LibraryVersionValue("fire-android", context.getPackageName()), component.getFactory().create(container));
    }

    @Test
    public void collectorFactoryGathersTheVersionsWithTheSharedRegistry() {
        DefaultUserAgentPublisher first = (DefaultUserAgentPublisher) new LibraryVersionComponentFactory().create(container);
        DefaultUserAgentPublisher second = (DefaultUserAgentPublisher) new LibraryVersionComponentFactory().create(container);
        // The publisher holds the very set that the container's setOf returned, not a copy.
        assertSame(versions, first.versions);
        // Two separately created factories still give publishers one shared registry object.
        assertSame(first.registry, second.registry);
    }

    @Test
    public void versionValueIsAValue() {
        LibraryVersionValue value = new LibraryVersionValue("fire-core", "20.0.0");
        // toString spells out both fields, and an equal value built separately hashes the same as
        // the one in versions.
        assertEquals("LibraryVersion{libraryName=fire-core, version=20.0.0}", value.toString());
        assertEquals(versions.iterator().next().hashCode(), value.hashCode());
    }
}
