// Stand-in for the descriptor of Google Play services' measurement dynamite module (a host, absent
// here): with it on the classpath, DynamiteModule loads the module from the app's own classes.
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.measurement.dynamite;

public class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.measurement.dynamite";
    public static final int MODULE_VERSION = 1;
}
