package com.live.base.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

/**
 * ObjectBox entity for one video-call charge option of a broadcaster: uid is the option id that
 * Broadcaster.charge refers to, name its label and value its diamond amount as text.
 * ChargesCursor and Charges_ read the fields below.
 */
@Entity
public class Charges implements Serializable {
    @Id public long id;
    private int uid;
    private String name;
    private String value;
    private boolean disabled;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public String toString() {
        return "Charges{" +
                "id=" + id +
                ", uid=" + uid +
                ", name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", disabled=" + disabled +
                '}';
    }
}
