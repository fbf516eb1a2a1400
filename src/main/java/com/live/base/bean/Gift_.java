/*
 * Metadata for the Gift entity: entity id 2, nine properties from id to animEffectUrl, the
 * GiftCursor factory and an id getter. GiftCursor copies the property ids from these constants at
 * class load and uses __ID_GETTER, and the EntityInfo methods return the same constants to the
 * store.
 */
package com.live.base.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Gift_ implements EntityInfo<Gift> {
  public static final String __DB_NAME = "Gift";

  public static final int __ENTITY_ID = 2;

  public static final String __ENTITY_NAME = "Gift";

  public static final Class<Gift> __ENTITY_CLASS = Gift.class;

  public static final CursorFactory<Gift> __CURSOR_FACTORY = new GiftCursor.Factory();

  static final GiftIdGetter __ID_GETTER = new GiftIdGetter();

  /**
   * Must precede the Property constants, which capture it as their owner during static
   * initialisation; placed below them they would get null.
   */
  public static final Gift_ __INSTANCE = new Gift_();

  /**
   * Ordinal 0, property id 1, id flag set. For Gift every ordinal is one less than its property
   * id, from 0 and 1 here up to animEffectUrl at 8 and 9.
   */
  public static final Property<Gift> id = new Property<>(__INSTANCE, 0, 1, long.class,
      "id", true, "id");

  public static final Property<Gift> uid = new Property<>(__INSTANCE, 1, 2, int.class,
      "uid");

  public static final Property<Gift> name = new Property<>(__INSTANCE, 2, 3, String.class,
      "name");

  public static final Property<Gift> diamonds = new Property<>(__INSTANCE, 3, 4, int.class,
      "diamonds");

  public static final Property<Gift> icon = new Property<>(__INSTANCE, 4, 5, String.class,
      "icon");

  public static final Property<Gift> quantity = new Property<>(__INSTANCE, 5, 6, int.class,
      "quantity");

  public static final Property<Gift> message = new Property<>(__INSTANCE, 6, 7, String.class,
      "message");

  public static final Property<Gift> gid = new Property<>(__INSTANCE, 7, 8, int.class,
      "gid");

  public static final Property<Gift> animEffectUrl = new Property<>(__INSTANCE, 8, 9, String.class,
      "animEffectUrl");

  /**
   * Nine entries indexed by ordinal, in the same order as the declarations above.
   */
  @SuppressWarnings("unchecked")
  public static final Property<Gift>[] __ALL_PROPERTIES = new Property[]{
      id,
      uid,
      name,
      diamonds,
      icon,
      quantity,
      message,
      gid,
      animEffectUrl
  };

  public static final Property<Gift> __ID_PROPERTY = id;

  /**
   * Goes through getId() rather than a field, unlike Charges_; whatever Gift.getId returns is also
   * what GiftCursor sends when completing a put.
   */
  static final class GiftIdGetter implements IdGetter<Gift> {
    @Override
    public long getId(Gift object) {
      return object.getId();
    }
  }

  /**
   * Hands out the shared array, so writes into it would affect every user of Gift_.
   */
  @Override
  public Property<Gift>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public CursorFactory<Gift> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<Gift> getEntityClass() {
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
  public IdGetter<Gift> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public Property<Gift> getIdProperty() {
    return __ID_PROPERTY;
  }
}
