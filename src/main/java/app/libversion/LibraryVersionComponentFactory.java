/*
 * Creates the user-agent publisher by combining the set of LibraryVersion entries contributed to
 * the container with one registrar shared across the process.
 */
package app.libversion;

import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.LibraryVersion;

public final class LibraryVersionComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        Set set = container.setOf(LibraryVersion.class);
        // Double-checked creation of the shared registrar: the unlocked read skips the lock once
        // an instance exists, and the second read under the class lock keeps two racing threads
        // from each installing their own.
        GlobalLibraryVersionRegistrar instance = GlobalLibraryVersionRegistrar.instance;
        if (instance == null) {
            synchronized (GlobalLibraryVersionRegistrar.class) {
                instance = GlobalLibraryVersionRegistrar.instance;
                if (instance == null) {
                    instance = new GlobalLibraryVersionRegistrar();
                    GlobalLibraryVersionRegistrar.instance = instance;
                }
            }
        }
        return new DefaultUserAgentPublisher(set, instance);
    }
}
