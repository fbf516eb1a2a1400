/*
 * Stored entity for one ranking row holding diamonds, nickname, user id, portrait and rank, with
 * plain getters and setters and no validation. Broadcaster_ links Broadcaster objects to it
 * through two to-many relations, and it also implements Serializable.
 */
package com.live.base.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class LeaderboardArr  implements Serializable {
    @Id public long id;
    private int diamonds;
    private String nickname ;
    private int userId;
    private String portrait;
    private int ranking;

    public int getDiamonds() {
        return diamonds;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getRanking() {
        return ranking;
    }

    public int getUserId() {
        return userId;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    /**
     * Precondition: id must not be null, because it is unboxed into the primitive field.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
