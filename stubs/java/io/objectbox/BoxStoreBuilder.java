// Stand-in for ObjectBox, whose native library is not served for Arm: only the members this app uses.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Configures a store: the model and entity infos from the generated MyObjectBox, a name (one
 * database each) and the Android context whose files directory holds the databases.
 */
public class BoxStoreBuilder {
    static final String DEFAULT_NAME = "objectbox";

    final byte[] model;
    final Map<Class<?>, EntityInfo<?>> entities = new LinkedHashMap<>();
    String name = DEFAULT_NAME;
    File baseDirectory = new File(DEFAULT_NAME);
    boolean debugTransactions;
    boolean debugRelations;

    public BoxStoreBuilder(byte[] model) {
        if (model == null) throw new IllegalArgumentException("Model may not be null");
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.put(entityInfo.getEntityClass(), entityInfo);
    }

    public BoxStoreBuilder name(String name) {
        if (name == null || name.isEmpty()) throw new IllegalArgumentException("Name may not be empty");
        this.name = name;
        return this;
    }

    /** Databases go to {@code <files dir>/objectbox/<name>}. */
    public BoxStoreBuilder androidContext(Context context) {
        if (context == null) throw new NullPointerException("Context may not be null");
        baseDirectory = new File(context.getFilesDir(), DEFAULT_NAME);
        return this;
    }

    /** Logs every put and remove. */
    public BoxStoreBuilder debugTransactions() {
        debugTransactions = true;
        return this;
    }

    /** Logs the relation links written and read. */
    public BoxStoreBuilder debugRelations() {
        debugRelations = true;
        return this;
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
