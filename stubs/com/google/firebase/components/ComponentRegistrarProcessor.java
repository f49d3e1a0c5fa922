// Stand-in for Firebase's ComponentRegistrarProcessor (firebase-components, not served here): turns a
// registrar's components into the ones the app registers.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrarProcessor {
    List<Component<?>> processRegistrar(ComponentRegistrar registrar);
}
