// Stand-in of the auth SDK (see README): one app per name, made on first use.
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    private static final Map<String, FirebaseApp> apps = new HashMap<>();
    private final String name;

    private FirebaseApp(String name) {
        this.name = name;
    }

    public static FirebaseApp getInstance(String name) {
        // Unlike the real one, which throws.
        return apps.computeIfAbsent(name, FirebaseApp::new);
    }

    public String getName() {
        return name;
    }
}
