package com.live.andu.driver;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import dalvik.system.DexFile;

/**
 * The host's part under Robolectric: the app has no dex, so a DexFile lists the classes of the class
 * path instead. ARouter's own start-up scan (ClassUtils) reads the route tables that
 * arouter-compiler generated from it, as it reads them from the APK's dex on a device.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        List<String> names = new ArrayList<>();
        Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("jar".equals(root.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) root.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    add(names, entries.nextElement().getName());
                }
            } else {
                File[] files = new File(root.toURI()).listFiles();
                for (File file : files == null ? new File[0] : files) {
                    add(names, ROUTES + "/" + file.getName());
                }
            }
        }
        return Collections.enumeration(names);
    }

    private static void add(List<String> names, String path) {
        if (path.startsWith(ROUTES + "/") && path.endsWith(".class")) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
