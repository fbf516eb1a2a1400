/*
 * Writes LeaderboardArr objects into an ObjectBox store through a cursor that LeaderboardArr_
 * creates via the Factory below. put reads the entity's getters and sends all values in one native
 * collect call, keyed by the model property ids cached from LeaderboardArr_.
 */
package com.live.base.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox 生成的类，用于在数据存储区内读取和修改 LeaderboardArr 实体。
 */
public final class LeaderboardArrCursor extends Cursor<LeaderboardArr> {
    // 包含从实体中获取 ID 值的功能
    private final static LeaderboardArr_.LeaderboardArrIdGetter ID_GETTER = LeaderboardArr_.__ID_GETTER;

    // 与对应实体类字段关联的常量
    private final static int __ID_userId = LeaderboardArr_.userId.id;
    private final static int __ID_diamonds = LeaderboardArr_.diamonds.id;
    private final static int __ID_nickname = LeaderboardArr_.nickname.id;
    private final static int __ID_portrait = LeaderboardArr_.portrait.id;
    private final static int __ID_ranking = LeaderboardArr_.ranking.id;
    @Override
    public final long getId(LeaderboardArr entity) {
        return ID_GETTER.getId(entity);
    }

    public LeaderboardArrCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LeaderboardArr_.__INSTANCE, boxStore);
    }

    /** 执行一次快速写入操作，以获得尽可能快的写入速度。就地修改参数值。 */
    @Override
    public final long put(LeaderboardArr entity) {
        String nickname = entity.getNickname();
        // A property id of 0 marks a slot as unused, so a null nickname or portrait is left out of
        // the record instead of being written.
        int __id4 = nickname != null ? __ID_nickname : 0;
        String portrait = entity.getPortrait();
        int __id5 = portrait != null ? __ID_portrait : 0;

        // Flag 3 marks this call as both first and complete, because all five properties fit in
        // one call. The strings take two of the three string slots, the byte-array slot is unused,
        // and the three ints go through the long slots. An entity.id of 0 asks the store for a new
        // id.
        long __assignedIds = collect313311(cursor, entity.id, 3, __id4, nickname, __id5, portrait, 0, null, 0, null, __ID_userId, entity.getUserId(), __ID_diamonds, entity.getDiamonds(),
                __ID_ranking, entity.getRanking(), 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The returned id is written back so that a later put of the same object updates the
        // record instead of inserting a new one.
        entity.id = __assignedIds;
        return __assignedIds;
    }

    /** 用于实例化游标的静态助手类。 */
    static final class Factory implements CursorFactory<LeaderboardArr> {
        @Override
        public Cursor<LeaderboardArr> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LeaderboardArrCursor(tx, cursor, boxStore);
        }
    }
}
