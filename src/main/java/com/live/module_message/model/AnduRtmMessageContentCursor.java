/*
 * Writes AnduRtmMessageContent objects through ObjectBox. put sends the properties in two native
 * collect calls. The first carries four string properties. The second carries the other two
 * strings, the id, time and type, and returns the stored id, which is written back onto the
 * entity. Factory creates the cursor when the store asks for one.
 */
package com.live.module_message.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor class for AnduRtmMessageContent.
 */
public final class AnduRtmMessageContentCursor extends Cursor<AnduRtmMessageContent> {
  private final static AnduRtmMessageContent_.AnduRtmMessageContentIdGetter ID_GETTER = AnduRtmMessageContent_.__ID_GETTER;


  /**
   * Property ids cached from AnduRtmMessageContent_ so that put does not look them up on every
   * call.
   */
  private final static int __ID_messageID = AnduRtmMessageContent_.messageID.id;
  private final static int __ID_image = AnduRtmMessageContent_.image.id;
  private final static int __ID_event = AnduRtmMessageContent_.event.id;
  private final static int __ID_content = AnduRtmMessageContent_.content.id;
  private final static int __ID_time = AnduRtmMessageContent_.time.id;
  private final static int __ID_type = AnduRtmMessageContent_.type.id;
  private final static int __ID_isRongCloud = AnduRtmMessageContent_.isRongCloud.id;
  private final static int __ID_request = AnduRtmMessageContent_.request.id;


  public AnduRtmMessageContentCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, AnduRtmMessageContent_.__INSTANCE, boxStore);
  }


  @Override
  public final long getId(AnduRtmMessageContent entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   */
  @Override
  public final long put(AnduRtmMessageContent entity) {
    String messageID = entity.getMessageID();
    // A property id of 0 tells collect to skip that slot, so a null string is not written.
    int __id1 = messageID != null ? __ID_messageID : 0;
    String image = entity.getImage();
    int __id2 = image != null ? __ID_image : 0;
    String event = entity.getEvent();
    int __id3 = event != null ? __ID_event : 0;
    String content = entity.getContent();
    int __id4 = content != null ? __ID_content : 0;

    // The first of the two calls for one object: its flag argument is 1 here and 2 in the closing
    // call, and it carries id 0.
    collect400000(cursor, 0,1,__id1,messageID,
            __id2,image,__id3,event,__id4,content
    );

    String isRongCloud = entity.isRongCloud();
    int __id5 = isRongCloud != null ? __ID_isRongCloud : 0;
    String request = entity.getRequest();
    int __id6 = request != null ? AnduRtmMessageContentCursor.__ID_request : 0;

    // The closing call passes the entity's current id and fills unused slots with 0 or null. An id
    // of 0 makes the store assign a new id, which is then returned.
    long insertedId = collect313311(cursor, entity.getId(),2, __id5,isRongCloud, __id6, request,0,null,0,null,__ID_time,
            entity.getTime(),__ID_type, entity.getType(), 0,0,0,0,0,0,0,0,
            0, (float) 0,0, (double)0
    );
    // Writing the id back means a later put of the same object updates its existing row.
    entity.setId(insertedId);
    return insertedId;
  }
  static final class Factory implements CursorFactory<AnduRtmMessageContent> {
    @Override
    public Cursor<AnduRtmMessageContent> createCursor(io.objectbox.Transaction tx,
        long cursor,
        BoxStore boxStore) {
      return new AnduRtmMessageContentCursor(tx, cursor, boxStore);
    }
  }

}
