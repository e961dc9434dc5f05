/*
 * Keeps registrations that pair a model class and a data class with a factory, and builds loaders
 * from them on demand. A registration matches when its classes are the same as, or supertypes of,
 * the requested ones. Factories receive the registry and may ask it for further loaders while they
 * are being built. The inUse set marks registrations under construction, so such nested requests
 * skip them instead of recursing forever. Because the methods are synchronized and Java monitors
 * are reentrant, a nested call from a factory on the same thread proceeds.
 */
package app.model;

import app.pool.ArrayPool;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ModelLoaderRegistry {
    public static final ModelLoaderFactory DEFAULT_FACTORY = new ModelLoaderFactory();
    public static final ConstantModelLoader EMPTY_LOADER = new ConstantModelLoader(2);
    public final ArrayList entries;
    public final HashSet inUse;
    public final ArrayPool pool;
    public final ModelLoaderFactory factory;

    public ModelLoaderRegistry(ArrayPool arrayPool) {
        ModelLoaderFactory modelLoaderFactory = DEFAULT_FACTORY;
        this.entries = new ArrayList();
        this.inUse = new HashSet();
        this.pool = arrayPool;
        this.factory = modelLoaderFactory;
    }

    public final synchronized ArrayList getModelLoaders(Class modelClass) {
        ArrayList arrayList;
        try {
            arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                Registration registration = (Registration) it.next();
                if (!this.inUse.contains(registration) && registration.modelClass.isAssignableFrom(modelClass)) {
                    // Marked before building so that a nested request from this factory skips it;
                    // the mark is removed right after.
                    this.inUse.add(registration);
                    ModelLoader modelLoaderBuild = registration.factory.buildLoader(this);
                    this.inUse.remove(registration);
                    arrayList.add(modelLoaderBuild);
                }
            }
        } catch (Throwable th2) {
            // Any failure clears every in-progress mark, including outer ones, so later calls are
            // not left skipping registrations.
            this.inUse.clear();
            throw th2;
        }
        return arrayList;
    }

    public final synchronized ModelLoader build(Class modelClass, Class dataClass) {
        ArrayList arrayList;
        try {
            arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            boolean skippedInUse = false;
            while (it.hasNext()) {
                Registration registration = (Registration) it.next();
                if (this.inUse.contains(registration)) {
                    skippedInUse = true;
                } else if (registration.modelClass.isAssignableFrom(modelClass) && registration.dataClass.isAssignableFrom(dataClass)) {
                    this.inUse.add(registration);
                    ModelLoader modelLoaderBuild = registration.factory.buildLoader(this);
                    this.inUse.remove(registration);
                    arrayList.add(modelLoaderBuild);
                }
            }
            // For example, registrations Object to InputStream and File to InputStream both match
            // build(File.class, InputStream.class), giving a MultiModelLoader over the two.
            if (arrayList.size() > 1) {
                this.factory.getClass();
                return new MultiModelLoader(arrayList, this.pool);
            }
            if (arrayList.size() == 1) {
                return (ModelLoader) arrayList.get(0);
            }
            // Only fail when no registration was skipped because it is currently being built
            if (!skippedInUse) {
                throw new com.bumptech.glide.e_2("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
            }
            // Reached inside a nested build whose only matches are still under construction; the
            // empty loader handles nothing.
            return EMPTY_LOADER;
        } catch (Throwable th2) {
            this.inUse.clear();
            throw th2;
        }
    }

    public final synchronized ArrayList getDataClasses(Class modelClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            Registration registration = (Registration) it.next();
            // Lists each matching data class once, in registration order, ignoring in-use marks.
            if (!arrayList.contains(registration.dataClass) && registration.modelClass.isAssignableFrom(modelClass)) {
                arrayList.add(registration.dataClass);
            }
        }
        return arrayList;
    }
}
