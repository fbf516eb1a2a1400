/*
 * Holds one broadcaster's profile, wallet figures, ranking data and related media as an ObjectBox
 * entity that can also be Java-serialized. BroadcasterCursor.put reads the fields back through the
 * getters, and the package-private charge field directly, when the object is stored. Several
 * getters derive a value instead of returning the field. getBirAge recomputes from birthday, the
 * charge lookups search the charges relation by id, and the region getters map an unset code to 0.
 * The ToMany fields are bound to this instance at construction, and the cursor applies them after
 * the row itself is written.
 */
package com.live.base.bean;

import com.live.base.utils.DateUtils;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;

import java.io.Serializable;
import java.util.List;

@Entity
public class Broadcaster implements Serializable {

    public static final int GENDER_SEX_GIRL = 0; //女
    public static final int GENDER_SEX_BOY = 1;  //男
    public static final int SUB_LEVEL_1 = 1;
    public static final int SUB_LEVEL_2 = 2;
    public static final int SUB_VALID = 1;
    /**
     * Not final, unlike the constants above, so any code can reassign it, and the new value is
     * seen by every reader of the class.
     */
    public static int USER_IS_SHOW = 2;

    /**
     * Null until first stored. BroadcasterCursor.put passes 0 for a null id and writes the id
     * returned by the store back through setId.
     */
    @Id public Long id;
    private boolean isDND;
    private String uid;
    /**
     * Defaults to an empty string, so unless null is set explicitly the cursor writes portrait as
     * "" instead of leaving it out.
     */
    private String portrait = "";  //头像
    private String photo;
    private String domain;
    private String nickname;
    private String intro;   //简介
    /**
     * Only written by setBirAge. getBirAge ignores it and recomputes the age from birthday, and
     * the cursor stores that recomputed value.
     */
    private String birAge;
    private String phone;
    private String birthday;
    private String bindPhoneNumberGift;
    private int like;  //是否关注
    /**
     * Package-private so BroadcasterCursor can read the raw value directly. It holds an id that
     * the lookup methods below match against Charges.getUid().
     */
    int charge = 0;   //视频通话打赏id, 默认为0
    private long income; // 收益
    private long shells; // 钱包贝壳数量
    private long lastActiveAt; //登录时间
    private long registerTime;
    private long vipEndTime;   // vip结束时间
    private long totalInpour;   //充值
    private long followCount; // 主播关注数
    private long deposit;
    private int status; // 认证状态
    private int auth;
    /**
     * Nullable boxes for the region codes. The getters turn null into 0, so callers and the cursor
     * never see null.
     */
    private Integer country; //国家编号
    private Integer province; //省编号
    private Integer city;  //  城市编号
    private int state;  //手机状态
    private int preferOnlineOption;
    private int preferOfflineOption;
    private int videoCount;
    private int level;
    private boolean activated;
    private boolean created;
    private int isValid;  // 是否参与排行
    private int likeCount; // 喜欢主播的人数
    private int gender;  //性别               1:男,0:女
    private String effectiveDate; //上榜日期
    private String beginDate;
    private String endDate;
    /**
     * Transient, so Java serialization skips it. BroadcasterCursor.attachEntity sets it when the
     * entity is stored.
     */
    transient BoxStore __boxStore;

    /**
     * Each ToMany is built with this instance and its relation descriptor from Broadcaster_, so it
     * has to be created at declaration. BroadcasterCursor.put hands every one of these fields to
     * checkApplyToManyToDb.
     */
    public ToMany<MediaEntity> photos1 = new ToMany<>(this, Broadcaster_.photos1);
    public ToMany<MediaEntity> photos3 = new ToMany<>(this, Broadcaster_.photos3);
    public ToMany<MediaEntity> photos2 = new ToMany<>(this, Broadcaster_.photos2);

    public ToMany<LeaderboardArr> leaderboardArr1 = new ToMany<>(this, Broadcaster_.leaderboardArr1);
    public ToMany<Charges> charges1 = new ToMany<>(this, Broadcaster_.charges1);
    /**
     * Declared as List but created as ToMany. The setters below can replace them with any List,
     * and the cursor passes whatever the field holds to checkApplyToManyToDb.
     */
    public List<LeaderboardArr> leaderboardArr = new ToMany<>(this, Broadcaster_.leaderboardArr);
    public List<Charges> charges = new ToMany<>(this, Broadcaster_.charges);
    public List<MediaEntity> photos = new ToMany<>(this, Broadcaster_.photos);
    public List<MediaEntity> videos = new ToMany<>(this, Broadcaster_.videos);
    public List<MediaEntity> presents = new ToMany<>(this, Broadcaster_.presents);

    public int getAuth() {
        return auth;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getBindPhoneNumberGift() {
        return bindPhoneNumberGift;
    }

    public String getBirAge() {
        // Recomputed on every call from birthday via DateUtils.getAge, and the birAge field plays
        // no part. String.valueOf on a null age gives the text "null".
        String age = DateUtils.getAge(birthday);
        return String.valueOf(age);
    }

    public String getBirthday() {
        return birthday;
    }

    //获取钻石数量
    public String getBroadcasterCharge() {
        // Linear search of charges for the first entry whose uid equals charge, returning that
        // entry's name. A null or empty list, or no match, leaves "". Example: charge 2 with
        // entries of uid 1 and 2 returns the second entry's name.
        String zuanshi = "";
        if (charges != null && charges.size() > 0) {
            for (Charges chargesName : charges) {
                if (chargesName.getUid() == charge) {
                    zuanshi = chargesName.getName();
                    break;
                }
            }
        }
        return zuanshi;
    }

    //获取钻石数量
    public int getCharge() {
        // Falls back to the raw charge id when nothing matches, so the result is either that id or
        // a parsed amount. Example: charge 3 and an entry with uid 3 and value "50" returns 50,
        // while with no uid 3 it returns 3. Integer.parseInt throws NumberFormatException if the
        // matched value is not a plain integer.
        int zuanshi = charge;
        if (getCharges() != null && getCharges().size() > 0) {
            for (Charges chargesName : getCharges()) {
                if (chargesName.getUid() == charge) {
                    zuanshi = Integer.parseInt(chargesName.getValue());
                    break;
                }
            }
        }
        return zuanshi;
    }
    //获取钻石数量
    public String getChargeValues(int mCharge) {
        // Same search as getBroadcasterCharge, but keyed by the mCharge argument. It returns the
        // matched value string as is, or "" when there is no list or no match.
        String zuanshi = "";
        if (charges != null && charges.size() > 0) {
            for (Charges chargesName : charges) {
                if (chargesName.getUid() == mCharge) {
                    zuanshi = chargesName.getValue();
                    break;
                }
            }
        }
        return zuanshi;
    }



    public List<Charges> getCharges() {
        return charges;
    }

    public ToMany<Charges> getCharges1() {
        return charges1;
    }

    public int getCity() {
        // Unboxes with 0 for unset. BroadcasterCursor relies on this, so a stored 0 covers both
        // city code 0 and no city at all.
        return city != null ? city : 0;
    }

    public int getCountry() {
        return country != null ? country : 0;
    }

    public long getDeposit() {
        return deposit;
    }

    public String getDomain() {
        return domain;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public long getFollowCount() {
        return followCount;
    }

    public int getGender() {
        return gender;
    }

    public Long getId() {
        return id;
    }

    public long getIncome() {
        return income;
    }

    public String getIntro() {
        return intro;
    }

    public int getIsValid() {
        return isValid;
    }

    public long getLastActiveAt() {
        return lastActiveAt;
    }

    public List<LeaderboardArr> getLeaderboardArr() {
        return leaderboardArr;
    }

    public ToMany<LeaderboardArr> getLeaderboardArr1() {
        return leaderboardArr1;
    }

    /**
     * Alias of getLeaderboardArr. Both return the same leaderboardArr field, which
     * setLeaderboardArr and setLeaderboardArrs both assign.
     */
    public List<LeaderboardArr> getLeaderboardArrs() {
        return leaderboardArr;
    }

    public int getLevel() {
        return level;
    }

    public int getLike() {
        return like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public List<MediaEntity> getPhotos() {
        return photos;
    }

    public ToMany<MediaEntity> getPhotos1() {
        return photos1;
    }

    public ToMany<MediaEntity> getPhotos2() {
        return photos2;
    }

    public ToMany<MediaEntity> getPhotos3() {
        return photos3;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getPreferOfflineOption() {
        return preferOfflineOption;
    }

    public int getPreferOnlineOption() {
        return preferOnlineOption;
    }

    public List<MediaEntity> getPresents() {
        return presents;
    }

    public int getProvince() {
        return province != null ? province : 0;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public long getShells() {
        return shells;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public long getTotalInpour() {
        return totalInpour;
    }

    public String getUid() {
        return uid;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public List<MediaEntity> getVideos() {
        return videos;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }

    public boolean isActivated() {
        return activated;
    }

    public boolean isCreated() {
        return created;
    }

    public boolean isDND() {
        return isDND;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setBindPhoneNumberGift(String bindPhoneNumberGift) {
        this.bindPhoneNumberGift = bindPhoneNumberGift;
    }

    public void setBirAge(String birAge) {
        this.birAge = birAge;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Sets the id used by the charge lookups. getCharge and getBroadcasterCharge resolve it
     * against whatever charges list is present at call time.
     */
    public void setCharge(int charge) {
        this.charge = charge;
    }

    /**
     * Replaces the whole relation object. The list given here is what the cursor later passes to
     * checkApplyToManyToDb.
     */
    public void setCharges(List<Charges> charges) {
        this.charges = charges;
    }

    public void setCharges1(ToMany<Charges> charges1) {
        this.charges1 = charges1;
    }

    /**
     * Autoboxes into the Integer field, so once set through this setter the code is never null
     * again.
     */
    public void setCity(int city) {
        this.city = city;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public void setCreated(boolean created) {
        this.created = created;
    }

    public void setDND(boolean DND) {
        isDND = DND;
    }

    public void setDeposit(long deposit) {
        this.deposit = deposit;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFollowCount(long followCount) {
        this.followCount = followCount;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Takes a boxed Long that is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setIncome(Long income) {
        this.income = income;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    /**
     * Accepts an int that is widened into the long field, so this setter can only produce values
     * within int range.
     */
    public void setLastActiveAt(int lastActiveAt) {
        this.lastActiveAt = lastActiveAt;
    }

    public void setLeaderboardArr(List<LeaderboardArr> leaderboardArr) {
        this.leaderboardArr = leaderboardArr;
    }

    public void setLeaderboardArr1(ToMany<LeaderboardArr> leaderboardArr1) {
        this.leaderboardArr1 = leaderboardArr1;
    }

    public void setLeaderboardArrs(List<LeaderboardArr> leaderboardArrs) {
        this.leaderboardArr = leaderboardArrs;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotos(List<MediaEntity> photos) {
        this.photos = photos;
    }

    public void setPhotos1(ToMany<MediaEntity> photos1) {
        this.photos1 = photos1;
    }

    public void setPhotos2(ToMany<MediaEntity> photos2) {
        this.photos2 = photos2;
    }

    public void setPhotos3(ToMany<MediaEntity> photos3) {
        this.photos3 = photos3;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setPreferOfflineOption(int preferOfflineOption) {
        this.preferOfflineOption = preferOfflineOption;
    }

    public void setPreferOnlineOption(int preferOnlineOption) {
        this.preferOnlineOption = preferOnlineOption;
    }

    public void setPresents(List<MediaEntity> presents) {
        this.presents = presents;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public void setShells(long shells) {
        this.shells = shells;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalInpour(long totalInpour) {
        this.totalInpour = totalInpour;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public void setVideos(List<MediaEntity> videos) {
        this.videos = videos;
    }

    public void setVipEndTime(long vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    @Override
    public String toString() {
        // Prints the relation lists through their own toString. It prints the raw country,
        // province and city boxes, which show null when unset rather than the 0 the getters
        // return. It leaves out id, phone, birAge, bindPhoneNumberGift, shells, followCount and
        // the numbered ToMany fields.
        return "Broadcaster{" +
                "uid='" + uid + '\'' +
                ", portrait='" + portrait + '\'' +
                ", photo='" + photo + '\'' +
                ", country=" + country +
                ", province=" + province +
                ", city=" + city +
                ", state=" + state +
                ", created=" + created +
                ", nickname='" + nickname + '\'' +
                ", auth=" + auth +
                ", charge=" + charge +
                ", intro='" + intro + '\'' +
                ", gender=" + gender +
                ", birthday='" + birthday + '\'' +
                ", deposit=" + deposit +
                ", income=" + income +
                ", videoCount=" + videoCount +
                ", photos=" + photos +
                ", videos=" + videos +
                ", presents=" + presents +
                ", level=" + level +
                ", status=" + status +
                ", effectiveDate='" + effectiveDate + '\'' +
                ", isValid=" + isValid +
                ", beginDate='" + beginDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", leaderboardArr=" + leaderboardArr +
                ", preferOnlineOption=" + preferOnlineOption +
                ", preferOfflineOption=" + preferOfflineOption +
                ", lastActiveAt=" + lastActiveAt +
                ", registerTime=" + registerTime +
                ", activated=" + activated +
                ", vipEndTime=" + vipEndTime +
                ", totalInpour=" + totalInpour +
                ", likeCount=" + likeCount +
                ", domain='" + domain + '\'' +
                ", isDND=" + isDND +
                ", like=" + like +
                ", charges=" + charges +
                '}';
    }
}
