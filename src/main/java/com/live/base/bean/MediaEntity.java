/*
 * Holds one media item as an ObjectBox entity that is also Serializable. The store persists all
 * eighteen instance fields, each listed in MediaEntity_. MediaEntityCursor.put reads the fields
 * through the getters below and writes the store-assigned id back into the public id field. The
 * accessors only get and set values; none of them validates or derives anything.
 */
package com.live.base.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class MediaEntity implements Serializable {
    private String cover;

    private int diamonds;
    /**
     * Public because the generated cursor and id getter read and assign it directly. A value of 0
     * stands for an object not yet stored, and put replaces it with the id the store assigns.
     */
    @Id public long id;

    private String type;

    private String url;

    private int userId;

    private int unlockCount;
    private String likeCount;
    private int playCount;
    private String createdAt;
    private String updatedAt;
    private int uid;

    /**
     * Setting false explicitly gives the same result as the default. Both selection flags are
     * still persisted, because MediaEntity_ lists them as properties.
     */
    private boolean selected = false;
    private boolean selectVideo = false;
    private boolean locked;
    /**
     * The field is named isLoadup, while its accessors are isLoadup and setLoadup. The metamodel
     * and the cursor refer to the property by the field name isLoadup.
     */
    private boolean isLoadup;
    private boolean phoneOrVideo;
    private boolean pay;
    /**
     * Because these start as empty strings rather than null, put writes likeCount and createdAt
     * even for a fresh object. Other String fields that are left null are skipped.
     */
    public MediaEntity() {
        likeCount="";
        createdAt="";
    }

    public String getCover() {
        return cover;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public long getId(){
        return id;
    }

    public String getLikeCount() {
        return likeCount;
    }

    /**
     * Returns the same value as isLocked, since both accessors read locked.
     */
    public boolean getLocked() {
        return locked;
    }

    public int getPlayCount() {
        return playCount;
    }

    public boolean getSelected() {
        return selected;
    }

    public String getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public int getUnlockCount() {
        return unlockCount;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUrl() {
        return url;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isLoadup() {
        return isLoadup;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isPay() {
        return pay;
    }

    public boolean isPhoneOrVideo() {
        return phoneOrVideo;
    }

    public boolean isSelectVideo() {
        return selectVideo;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLoadup(boolean loadup) {
        isLoadup = loadup;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public void setPhoneOrVideo(boolean phoneOrVideo) {
        this.phoneOrVideo = phoneOrVideo;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setSelectVideo(boolean selectVideo) {
        this.selectVideo = selectVideo;
    }

    public void setSelected(boolean select) {
        this.selected = select;
    }


    public void setType(String type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUnlockCount(int unlockCount) {
        this.unlockCount = unlockCount;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
