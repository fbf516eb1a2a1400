/*
 * Writes Broadcaster objects into ObjectBox and reads their ids, as the cursor type the store
 * builds through the nested Factory. Property ids are looked up once from Broadcaster_ into static
 * fields. put reads every persisted field through the entity's getters and feeds the values to the
 * native row in a fixed chain of collect calls, the first flagged PUT_FLAG_FIRST and the last
 * PUT_FLAG_COMPLETE. The last call returns the assigned id, which put writes back to the entity
 * before attaching the store and applying each relation.
 */
package com.live.base.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class BroadcasterCursor extends Cursor<Broadcaster> {

  /**
   * Delegates id reads to Broadcaster_. getId uses it for every entity.
   */
  private static final Broadcaster_.BroadcasterIdGetter ID_GETTER =
      Broadcaster_.__ID_GETTER;

  /**
   * Property ids resolved once at class load from the Broadcaster_ metadata. put passes them so
   * each value lands in its property, and a 0 in their place leaves that slot unused.
   */
  private final static int __ID_uid = Broadcaster_.uid.id;

  private final static int __ID_portrait = Broadcaster_.portrait.id;

  private final static int __ID_photo = Broadcaster_.photo.id;

  private final static int __ID_country = Broadcaster_.country.id;

  private final static int __ID_province = Broadcaster_.province.id;

  private final static int __ID_city = Broadcaster_.city.id;

  private final static int __ID_state = Broadcaster_.state.id;

  private final static int __ID_created = Broadcaster_.created.id;

  private final static int __ID_nickname = Broadcaster_.nickname.id;

  private final static int __ID_auth = Broadcaster_.auth.id;

  private final static int __ID_charge = Broadcaster_.charge.id;

  private final static int __ID_intro = Broadcaster_.intro.id;

  private final static int __ID_gender = Broadcaster_.gender.id;

  private final static int __ID_phone = Broadcaster_.phone.id;

  private final static int __ID_bindPhoneNumberGift = Broadcaster_.bindPhoneNumberGift.id;

  private final static int __ID_birthday = Broadcaster_.birthday.id;

  private final static int __ID_birAge = Broadcaster_.birAge.id;

  private final static int __ID_deposit = Broadcaster_.deposit.id;

  private final static int __ID_followCount = Broadcaster_.followCount.id;

  private final static int __ID_income = Broadcaster_.income.id;

  private final static int __ID_shells = Broadcaster_.shells.id;

  private final static int __ID_videoCount = Broadcaster_.videoCount.id;

  private final static int __ID_isValid = Broadcaster_.isValid.id;

  private final static int __ID_beginDate = Broadcaster_.beginDate.id;

  private final static int __ID_endDate = Broadcaster_.endDate.id;

  private final static int __ID_level = Broadcaster_.level.id;

  private final static int __ID_status = Broadcaster_.status.id;

  private final static int __ID_preferOnlineOption = Broadcaster_.preferOnlineOption.id;

  private final static int __ID_preferOfflineOption = Broadcaster_.preferOfflineOption.id;

  private final static int __ID_lastActiveAt = Broadcaster_.lastActiveAt.id;

  private final static int __ID_registerTime = Broadcaster_.registerTime.id;

  private final static int __ID_activated = Broadcaster_.activated.id;

  private final static int __ID_vipEndTime = Broadcaster_.vipEndTime.id;

  private final static int __ID_totalInpour = Broadcaster_.totalInpour.id;

  private final static int __ID_likeCount = Broadcaster_.likeCount.id;

  private final static int __ID_domain = Broadcaster_.domain.id;

  private final static int __ID_isDND = Broadcaster_.isDND.id;

  private final static int __ID_effectiveDate = Broadcaster_.effectiveDate.id;

  private final static int __ID_like = Broadcaster_.like.id;

  @Override
  public final long getId(Broadcaster entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Gives the store a way to build a BroadcasterCursor for a given transaction, native cursor
   * handle and BoxStore.
   */
  static final class Factory implements CursorFactory<Broadcaster> {
    @Override
    public Cursor<Broadcaster> createCursor(Transaction tx, long cursorHandle,
        BoxStore boxStoreForEntities) {
      return new BroadcasterCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  public BroadcasterCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Broadcaster_.__INSTANCE, boxStore);
  }

  /**
   * Copies the cursor's boxStoreForEntities into the entity's transient __boxStore field. put
   * calls this right after setId.
   */
  private void attachEntity(Broadcaster entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Override
  public final long put(Broadcaster entity) {

    String uid = entity.getUid();
    // A null string gets property id 0, so it is dropped from the row instead of written. The same
    // pattern repeats for every string below.
    int __id1 = uid != null ? __ID_uid : 0;
    String portrait = entity.getPortrait();
    int __id2 = portrait != null ? __ID_portrait : 0;
    String photo = entity.getPhoto();
    int __id3 = photo != null ? __ID_photo : 0;
    String nickname = entity.getNickname();
    int __id4 = nickname != null ? __ID_nickname : 0;

    // Opens the row with PUT_FLAG_FIRST and key 0. The following calls pass flag 0 and have to
    // stay between this one and the completing call.
    collect400000(cursor, 0, Cursor.PUT_FLAG_FIRST,
            __id1, uid, __id2, portrait, __id3, photo, __id4, nickname);

    String intro = entity.getIntro();
    int __id5 = intro != null ? __ID_intro : 0;
    String phone = entity.getPhone();
    int __id6 = phone != null ? __ID_phone : 0;
    String bindPhoneNumberGift = entity.getBindPhoneNumberGift();
    int __id7 = bindPhoneNumberGift != null ? __ID_bindPhoneNumberGift : 0;
    String birthday = entity.getBirthday();
    int __id8 = birthday != null ? __ID_birthday : 0;

    collect400000(cursor, 0, 0,
            __id5, intro, __id6, phone, __id7, bindPhoneNumberGift, __id8, birthday);

    // getBirAge recomputes the age from birthday on each put, so the stored birAge follows
    // birthday and not setBirAge.
    String birAge = entity.getBirAge();
    int __id9 = birAge != null ? __ID_birAge : 0;
    String beginDate = entity.getBeginDate();
    int __id10 = beginDate != null ? __ID_beginDate : 0;
    String endDate = entity.getEndDate();
    int __id11 = endDate != null ? __ID_endDate : 0;
    String domain = entity.getDomain();
    int __id12 = domain != null ? __ID_domain : 0;

    collect400000(cursor, 0, 0,
            __id9, birAge, __id10, beginDate, __id11, endDate, __id12, domain);

    String effectiveDate = entity.getEffectiveDate();
    int __id13 = effectiveDate != null ? __ID_effectiveDate : 0;
    // getCountry, getProvince and getCity return int, so these boxes are never null and the three
    // ids are always set. An unset code is stored as 0.
    Integer __cityToOne = entity.getCountry();
    int __id14 = __cityToOne != null ? __ID_country : 0;
    Integer __cityToOne1 = entity.getProvince();
    int __id15 = __cityToOne1 != null ? __ID_province : 0;
    Integer __cityToOne2 = entity.getCity();
    int __id16 = __cityToOne2 != null ? __ID_city : 0;

    // Each call fills four string or byte slots, then three long, three int, one float and one
    // double slot, in that order. Unused slots carry id 0, as the trailing float and double do
    // here.
    collect313311(cursor, 0, 0,
            __id13, effectiveDate, 0, null, 0, null, 0, null,
            __ID_deposit, entity.getDeposit(),
            __ID_followCount, entity.getFollowCount(),
            __ID_income, entity.getIncome(),
            __id14, __id14 != 0 ? __cityToOne.intValue() : 0,
            __id15, __id15 != 0 ? __cityToOne1.intValue() : 0,
            __id16, __id16 != 0 ? __cityToOne2.intValue() : 0,
            0, 0.0F, 0, 0.0);

    // The charge id itself is stored; getCharge would give the amount resolved through charges.
    collect313311(cursor, 0, 0,
            0, null, 0, null, 0, null, 0, null,
            __ID_shells, entity.getShells(),
            __ID_lastActiveAt, entity.getLastActiveAt(),
            __ID_registerTime, entity.getRegisterTime(),
            __ID_state, entity.getState(),
            __ID_auth, entity.getAuth(),
            __ID_charge, entity.charge,
            0, 0.0F, 0, 0.0);

    // gender is an int but sits in the third long slot here, widened without change. videoCount,
    // isValid and level fill the int slots.
    collect313311(cursor, 0, 0,
            0, null, 0, null, 0, null, 0, null,
            __ID_vipEndTime, entity.getVipEndTime(),
            __ID_totalInpour, entity.getTotalInpour(),
            __ID_gender, entity.getGender(),
            __ID_videoCount, entity.getVideoCount(),
            __ID_isValid, entity.getIsValid(),
            __ID_level, entity.getLevel(),
            0, 0.0F, 0, 0.0);

    // These four int properties travel in long slots, widened without change.
    collect004000(cursor, 0, 0,
            __ID_status, entity.getStatus(),
            __ID_preferOnlineOption, entity.getPreferOnlineOption(),
            __ID_preferOfflineOption, entity.getPreferOfflineOption(),
            __ID_likeCount, entity.getLikeCount());

    Long id1 = entity.getId();

    // The completing call carries the existing id, or 0 when it is null so the store assigns one,
    // and returns the id the row was saved under. Booleans are stored as 1 or 0.
    long __assignedId = collect004000(cursor, id1 != null ? id1 : 0, Cursor.PUT_FLAG_COMPLETE,
            __ID_like, entity.getLike(),
            __ID_created, entity.isCreated() ? 1 : 0,
            __ID_activated, entity.isActivated() ? 1 : 0,
            __ID_isDND, entity.isDND() ? 1 : 0);

    entity.setId(__assignedId);
    attachEntity(entity);
    // Runs after setId and attachEntity, so each relation is applied with the entity's final id
    // and store. All ten relation fields are passed, including those declared as List.
    checkApplyToManyToDb(entity.photos1, MediaEntity.class);
    checkApplyToManyToDb(entity.photos3, MediaEntity.class);
    checkApplyToManyToDb(entity.photos2, MediaEntity.class);
    checkApplyToManyToDb(entity.leaderboardArr1, LeaderboardArr.class);
    checkApplyToManyToDb(entity.charges1, Charges.class);
    checkApplyToManyToDb(entity.photos, MediaEntity.class);
    checkApplyToManyToDb(entity.videos, MediaEntity.class);
    checkApplyToManyToDb(entity.presents, MediaEntity.class);
    checkApplyToManyToDb(entity.charges, Charges.class);
    checkApplyToManyToDb(entity.leaderboardArr, LeaderboardArr.class);
    return __assignedId;
  }

}
