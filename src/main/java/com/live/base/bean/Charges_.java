/*
 * Metadata for the Charges entity: entity id 5, five properties from id to disabled, the
 * ChargesCursor factory and an id getter that reads the id field. ChargesCursor takes its property
 * ids and id getter from the static constants here, and the EntityInfo methods only return those
 * constants.
 */
package com.live.base.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Charges_ implements EntityInfo<Charges> {
  public static final String __DB_NAME = "Charges";

  public static final int __ENTITY_ID = 5;

  public static final String __ENTITY_NAME = "Charges";

  public static final Class<Charges> __ENTITY_CLASS = Charges.class;

  public static final CursorFactory<Charges> __CURSOR_FACTORY = new ChargesCursor.Factory();

  static final ChargesIdGetter __ID_GETTER = new ChargesIdGetter();

  /**
   * Declared ahead of the Property fields, which capture it as their owner; static fields
   * initialise in declaration order, so moving it below them would hand them null.
   */
  public static final Charges_ __INSTANCE = new Charges_();

  /**
   * Primitive long, unlike Broadcaster's Long, so a Charges that was never stored carries 0 rather
   * than null.
   */
  public static final Property<Charges> id = new Property<>(__INSTANCE, 0, 1, long.class,
      "id", true, "id");

  public static final Property<Charges> uid = new Property<>(__INSTANCE, 1, 2, int.class,
      "uid");

  public static final Property<Charges> name = new Property<>(__INSTANCE, 2, 3, String.class,
      "name");

  public static final Property<Charges> value = new Property<>(__INSTANCE, 3, 4, String.class,
      "value");

  public static final Property<Charges> disabled = new Property<>(__INSTANCE, 4, 5, boolean.class,
      "disabled");

  /**
   * Indexed by ordinal, id at 0 through disabled at 4; a new property must take the next ordinal
   * and the matching slot.
   */
  @SuppressWarnings("unchecked")
  public static final Property<Charges>[] __ALL_PROPERTIES = new Property[]{
      id,
      uid,
      name,
      value,
      disabled
  };

  public static final Property<Charges> __ID_PROPERTY = id;

  /**
   * Reads the field directly; a primitive long cannot be null, and 0 means the object has no
   * stored id yet.
   */
  static final class ChargesIdGetter implements IdGetter<Charges> {
    @Override
    public long getId(Charges object) {
      return object.id;
    }
  }

  /**
   * Returns the shared array itself, so callers must not modify it.
   */
  @Override
  public Property<Charges>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public CursorFactory<Charges> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<Charges> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public IdGetter<Charges> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public Property<Charges> getIdProperty() {
    return __ID_PROPERTY;
  }
}
