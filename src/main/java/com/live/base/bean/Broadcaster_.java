/*
 * Describes the Broadcaster entity to ObjectBox: its names and entity id, one Property per stored
 * field, the standalone to-many relations to MediaEntity, Charges and LeaderboardArr, the cursor
 * factory and how to read an object's id. Queries take the static Property and RelationInfo
 * constants from here, and the store calls the EntityInfo getters, which only hand back those same
 * constants. Every constant takes __INSTANCE as its owner, so the static fields depend on being
 * initialised in the order they are declared.
 */
package com.live.base.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Holds no per-instance state: all data sits in static final fields, and the single instance
 * exists so Property and RelationInfo objects can point back at their owning entity.
 */
public final class Broadcaster_ implements EntityInfo<Broadcaster> {
    public static final String __DB_NAME = "Broadcaster";
    /**
     * Returned by getEntityId; Charges_ uses 5 and Gift_ uses 2, so each entity class carries its
     * own number.
     */
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "Broadcaster";
    public static final Class<Broadcaster> __ENTITY_CLASS = Broadcaster.class;
    /**
     * Returned by getCursorFactory; it builds BroadcasterCursor objects from a transaction, a
     * native cursor handle and the store.
     */
    public static final CursorFactory<Broadcaster> __CURSOR_FACTORY =
        new BroadcasterCursor.Factory();
    /**
     * Package-private, so classes in this package can reach it directly, as ChargesCursor does
     * with Charges_.__ID_GETTER.
     */
    static final BroadcasterIdGetter __ID_GETTER = new BroadcasterIdGetter();
    /**
     * Must stay above every Property and RelationInfo field: static fields initialise top to
     * bottom, so a constant declared above this line would receive null as its owner.
     */
    public static final Broadcaster_ __INSTANCE = new Broadcaster_();
    /**
     * Arguments are owner, ordinal, property id, Java type, field name, then the id flag and
     * database name; the flag makes this the key. The boxed Long type lets an unsaved Broadcaster
     * hold null here, which the id getter below handles.
     */
    public static final Property<Broadcaster> id = new Property<>(__INSTANCE, 0, 1,
        Long.class, "id", true, "id");
    public static final Property<Broadcaster> uid = new Property<>(__INSTANCE, 1, 2,
        String.class, "uid");
    public static final Property<Broadcaster> portrait = new Property<>(__INSTANCE,
        2, 3, String.class, "portrait");
    public static final Property<Broadcaster> photo = new Property<>(__INSTANCE, 3, 4,
        String.class, "photo");
    /**
     * Boxed Integer, unlike int fields such as state, so country, province and city can be null on
     * the entity.
     */
    public static final Property<Broadcaster> country = new Property<>(__INSTANCE, 4,
        5, Integer.class, "country");
    public static final Property<Broadcaster> province = new Property<>(__INSTANCE,
        5, 6, Integer.class, "province");
    public static final Property<Broadcaster> city = new Property<>(__INSTANCE, 6, 7,
        Integer.class, "city");
    public static final Property<Broadcaster> state = new Property<>(__INSTANCE, 7, 8,
        int.class, "state");
    public static final Property<Broadcaster> created = new Property<>(__INSTANCE, 8,
        9, boolean.class, "created");
    public static final Property<Broadcaster> nickname = new Property<>(__INSTANCE,
        9, 10, String.class, "nickname");
    public static final Property<Broadcaster> auth = new Property<>(__INSTANCE, 10,
        11, int.class, "auth");
    public static final Property<Broadcaster> charge = new Property<>(__INSTANCE, 11,
        12, int.class, "charge");
    public static final Property<Broadcaster> intro = new Property<>(__INSTANCE, 12,
        13, String.class, "intro");
    public static final Property<Broadcaster> gender = new Property<>(__INSTANCE, 13,
        14, int.class, "gender");
    /**
     * Ordinal and property id part ways here: phone is ordinal 14 but id 44, bindPhoneNumberGift
     * ordinal 15 but id 45, while birthday at ordinal 16 has id 15. Use the ordinal for the slot
     * in __ALL_PROPERTIES and the id for the stored field, and never derive one from the other.
     */
    public static final Property<Broadcaster> phone = new Property<>(__INSTANCE, 14,
        44, String.class, "phone");
    public static final Property<Broadcaster> bindPhoneNumberGift = new Property<>(__INSTANCE,
        15, 45, String.class, "bindPhoneNumberGift");
    public static final Property<Broadcaster> birthday = new Property<>(__INSTANCE,
        16, 15, String.class, "birthday");
    public static final Property<Broadcaster> birAge = new Property<>(__INSTANCE,
        17, 43, String.class, "birAge");
    public static final Property<Broadcaster> deposit = new Property<>(__INSTANCE,
        18, 16, long.class, "deposit");
    public static final Property<Broadcaster> followCount = new Property<>(__INSTANCE,
        19, 40, long.class, "followCount");
    public static final Property<Broadcaster> income = new Property<>(__INSTANCE, 20,
        17, long.class, "income");
    public static final Property<Broadcaster> shells = new Property<>(__INSTANCE, 21,
        46, long.class, "shells");
    public static final Property<Broadcaster> videoCount = new Property<>(__INSTANCE,
        22, 18, int.class, "videoCount");
    public static final Property<Broadcaster> isValid = new Property<>(__INSTANCE,
        23, 22, int.class, "isValid");
    public static final Property<Broadcaster> beginDate = new Property<>(__INSTANCE,
        24, 23, String.class, "beginDate");
    public static final Property<Broadcaster> endDate = new Property<>(__INSTANCE,
        25, 24, String.class, "endDate");
    public static final Property<Broadcaster> level = new Property<>(__INSTANCE, 26,
        19, int.class, "level");
    public static final Property<Broadcaster> status = new Property<>(__INSTANCE, 27,
        20, int.class, "status");
    public static final Property<Broadcaster> preferOnlineOption =
        new Property<>(__INSTANCE, 28, 25, int.class, "preferOnlineOption");
    public static final Property<Broadcaster> preferOfflineOption =
        new Property<>(__INSTANCE, 29, 26, int.class, "preferOfflineOption");
    public static final Property<Broadcaster> lastActiveAt = new Property<>(__INSTANCE,
        30, 27, long.class, "lastActiveAt");
    public static final Property<Broadcaster> registerTime = new Property<>(__INSTANCE,
        31, 28, long.class, "registerTime");
    public static final Property<Broadcaster> activated = new Property<>(__INSTANCE,
        32, 29, boolean.class, "activated");
    public static final Property<Broadcaster> vipEndTime = new Property<>(__INSTANCE,
        33, 30, long.class, "vipEndTime");
    public static final Property<Broadcaster> totalInpour = new Property<>(__INSTANCE,
        34, 31, long.class, "totalInpour");
    public static final Property<Broadcaster> likeCount = new Property<>(__INSTANCE,
        35, 32, int.class, "likeCount");
    public static final Property<Broadcaster> domain = new Property<>(__INSTANCE, 36,
        33, String.class, "domain");
    public static final Property<Broadcaster> isDND = new Property<>(__INSTANCE, 37,
        34, boolean.class, "isDND");
    public static final Property<Broadcaster> effectiveDate = new Property<>(__INSTANCE,
        38, 21, String.class, "effectiveDate");
    public static final Property<Broadcaster> like = new Property<>(__INSTANCE, 39,
        35, int.class, "like");

    /**
     * Array index equals each property's ordinal, 0 through 39, forty entries in declaration
     * order; a new property needs the next ordinal and the matching position here.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Broadcaster>[] __ALL_PROPERTIES = new Property[]{
        id,
        uid,
        portrait,
        photo,
        country,
        province,
        city,
        state,
        created,
        nickname,
        auth,
        charge,
        intro,
        gender,
        phone,
        bindPhoneNumberGift,
        birthday,
        birAge,
        deposit,
        followCount,
        income,
        shells,
        videoCount,
        isValid,
        beginDate,
        endDate,
        level,
        status,
        preferOnlineOption,
        preferOfflineOption,
        lastActiveAt,
        registerTime,
        activated,
        vipEndTime,
        totalInpour,
        likeCount,
        domain,
        isDND,
        effectiveDate,
        like
    };

    /**
     * The same object as id, kept under a second name for getIdProperty.
     */
    public static final Property<Broadcaster> __ID_PROPERTY = id;

    /**
     * Standalone to-many link to MediaEntity with relation id 19; the anonymous getter reads the
     * photos1 field directly, so that field must stay visible within this package and keep its
     * List type. Relation ids run 1 to 5 for photos, videos, presents, leaderboardArr and charges,
     * and 19 to 23 for the numbered variants.
     */
    public static final RelationInfo<Broadcaster, MediaEntity> photos1 = new RelationInfo<>(__INSTANCE, MediaEntity_.__INSTANCE,
        new ToManyGetter<Broadcaster>() {
            @Override
            public List<MediaEntity> getToMany(Broadcaster entity) {
                return entity.photos1;
            }
        }, 19);

    public static final RelationInfo<Broadcaster, MediaEntity> photos3 = new RelationInfo<>(__INSTANCE, MediaEntity_.__INSTANCE,
        new ToManyGetter<Broadcaster>() {
            @Override
            public List<MediaEntity> getToMany(Broadcaster entity) {
                return entity.photos3;
            }
        }, 20);

    public static final RelationInfo<Broadcaster, MediaEntity> photos2 = new RelationInfo<>(__INSTANCE, MediaEntity_.__INSTANCE,
        new ToManyGetter<Broadcaster>() {
            @Override
            public List<MediaEntity> getToMany(Broadcaster entity) {
                return entity.photos2;
            }
        }, 21);

    /**
     * leaderboardArr1 and leaderboardArr both target LeaderboardArr but are distinct relations, 22
     * and 4, each backed by its own field. Declaration order does not follow relation ids:
     * leaderboardArr (4) is declared after charges (5).
     */
    public static final RelationInfo<Broadcaster, LeaderboardArr> leaderboardArr1 = new RelationInfo<>(__INSTANCE, LeaderboardArr_.__INSTANCE,
        new ToManyGetter<Broadcaster>() {
            @Override
            public List<LeaderboardArr> getToMany(Broadcaster entity) {
                return entity.leaderboardArr1;
            }
        }, 22);

    public static final RelationInfo<Broadcaster, Charges> charges1 = new RelationInfo<>(__INSTANCE, Charges_.__INSTANCE,
        new ToManyGetter<Broadcaster>() {
            @Override
            public List<Charges> getToMany(Broadcaster entity) {
                return entity.charges1;
            }
        }, 23);

    public static final RelationInfo<Broadcaster, MediaEntity> photos = new RelationInfo<>(__INSTANCE, MediaEntity_.__INSTANCE,
        new ToManyGetter<Broadcaster>() {
            @Override
            public List<MediaEntity> getToMany(Broadcaster entity) {
                return entity.photos;
            }
        }, 1);

    public static final RelationInfo<Broadcaster, MediaEntity> videos = new RelationInfo<>(__INSTANCE, MediaEntity_.__INSTANCE,
        new ToManyGetter<Broadcaster>() {
            @Override
            public List<MediaEntity> getToMany(Broadcaster entity) {
                return entity.videos;
            }
        }, 2);

    public static final RelationInfo<Broadcaster, MediaEntity> presents = new RelationInfo<>(__INSTANCE, MediaEntity_.__INSTANCE,
        new ToManyGetter<Broadcaster>() {
            @Override
            public List<MediaEntity> getToMany(Broadcaster entity) {
                return entity.presents;
            }
        }, 3);

    public static final RelationInfo<Broadcaster, Charges> charges = new RelationInfo<>(__INSTANCE, Charges_.__INSTANCE,
        new ToManyGetter<Broadcaster>() {
            @Override
            public List<Charges> getToMany(Broadcaster entity) {
                return entity.charges;
            }
        }, 5);

    public static final RelationInfo<Broadcaster, LeaderboardArr> leaderboardArr = new RelationInfo<>(__INSTANCE, LeaderboardArr_.__INSTANCE,
        new ToManyGetter<Broadcaster>() {
            @Override
            public List<LeaderboardArr> getToMany(Broadcaster entity) {
                return entity.leaderboardArr;
            }
        }, 4);

    /**
     * Maps a null id to 0, the value ObjectBox treats as not yet stored, so a Broadcaster whose id
     * was never set is put as a new object; an id of 42 comes back as 42.
     */
    static final class BroadcasterIdGetter implements IdGetter<Broadcaster> {
        @Override
        public long getId(Broadcaster object) {
            Long id = object.id;
            return id != null ? id : 0;
        }
    }

    /**
     * Returns the shared static array itself, so a caller writing into it would change the
     * metadata for every user of Broadcaster_.
     */
    @Override
    public Property<Broadcaster>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<Broadcaster> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Broadcaster> getEntityClass() {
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

    /**
     * Same instance as __ID_GETTER, so the null-to-0 rule holds wherever the store reads an id.
     */
    @Override
    public IdGetter<Broadcaster> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<Broadcaster> getIdProperty() {
        return __ID_PROPERTY;
    }
}
