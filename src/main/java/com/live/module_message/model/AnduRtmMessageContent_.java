/*
 * Describes the AnduRtmMessageContent entity to ObjectBox: its names, entity id 1, nine property
 * descriptors, cursor factory and id getter. MyObjectBox registers __INSTANCE with the store
 * builder. AnduRtmMessageContentCursor reads the property ids from the fields here.
 */
package com.live.module_message.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties information.
 */
public final class AnduRtmMessageContent_ implements EntityInfo<AnduRtmMessageContent> {

  public static final String __DB_NAME = "AnduRtmMessageContent";
  public static final int __ENTITY_ID = 1;
  public static final String __ENTITY_NAME = "AnduRtmMessageContent";
  public static final Class<AnduRtmMessageContent> __ENTITY_CLASS = AnduRtmMessageContent.class;
  public static final CursorFactory<AnduRtmMessageContent> __CURSOR_FACTORY = new AnduRtmMessageContentCursor.Factory();
  /**
   * Reads the id straight from the entity; the cursor's getId delegates here.
   */
  static final AnduRtmMessageContentIdGetter __ID_GETTER = new AnduRtmMessageContentIdGetter();
  /**
   * Declared before the Property fields, so it is already set when static initialization passes it
   * to each Property constructor.
   */
  public final static AnduRtmMessageContent_ __INSTANCE = new AnduRtmMessageContent_();

  /**
   * Arguments are ordinal 0, property id 1, Java type, name, true to mark the id property, and
   * database name.
   */
  public static final io.objectbox.Property<AnduRtmMessageContent> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
  /**
   * Each ordinal is one less than its property id. The ids 1 to 9 must match those declared in
   * MyObjectBox.
   */
  public static final io.objectbox.Property<AnduRtmMessageContent> messageID = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "messageID");
  public static final io.objectbox.Property<AnduRtmMessageContent> image = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "image");
  public static final io.objectbox.Property<AnduRtmMessageContent> event = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "event");
  public static final io.objectbox.Property<AnduRtmMessageContent> content = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "content");
  /**
   * time is a long and type is an int; the cursor passes both in its closing collect call.
   */
  public static final io.objectbox.Property<AnduRtmMessageContent> time = new io.objectbox.Property<>(__INSTANCE, 5, 6, long.class, "time");
  public static final io.objectbox.Property<AnduRtmMessageContent> type = new io.objectbox.Property<>(__INSTANCE, 6, 7, int.class, "type");
  public static final io.objectbox.Property<AnduRtmMessageContent> isRongCloud = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "isRongCloud");
  public static final io.objectbox.Property<AnduRtmMessageContent> request = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "request");
  /**
   * Listed in ordinal order, 0 to 8.
   */
  @SuppressWarnings("unchecked")
  public final static io.objectbox.Property<AnduRtmMessageContent>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
      id,
      messageID,
      image,
      event,
      content,
      time,
      type,
      isRongCloud,
      request
  };
  public final static io.objectbox.Property<AnduRtmMessageContent> __ID_PROPERTY = id;

  @Override
  public Class<AnduRtmMessageContent> getEntityClass() {
    return AnduRtmMessageContent.class;
  }

  @Override
  public String getEntityName() {
    return "AnduRtmMessageContent";
  }

  @Override
  public String getDbName() {
    return "AnduRtmMessageContent";
  }

  @Override
  public CursorFactory<AnduRtmMessageContent> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<AnduRtmMessageContent> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public io.objectbox.Property<AnduRtmMessageContent> getIdProperty() {
    return __ID_PROPERTY;
  }

  /**
   * Matches __ENTITY_ID and the entity id 1 given in MyObjectBox.
   */
  @Override
  public int getEntityId() {
    return 1;
  }

  @Override
  public Property<AnduRtmMessageContent>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  static final class AnduRtmMessageContentIdGetter implements IdGetter<AnduRtmMessageContent> {
    @Override
    public long getId(AnduRtmMessageContent object) {
      return object.getId();
    }
  }

}
