/*
 * Describes a gift record with name, diamonds, icon, quantity, message, gid and animation URL,
 * stored as an ObjectBox entity.
 */
package com.live.base.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * An id of 0 marks an object that ObjectBox has not stored yet, and a put assigns the real id.
 */
@Entity
class Gift(
    @Id
    var id: Long = 0,
    var uid: Int = 0,
    var name: String? = null,
    var diamonds: Int = 0,
    var icon: String? = null,
    var quantity: Int = 0,
    var message: String? = null,
    var gid: Int = 0,
    var animEffectUrl: String? = null
) {
    /**
     * Lists all nine fields.
     */
    override fun toString(): String {
        return "Gift(id=$id, uid=$uid, name=$name, diamonds=$diamonds, icon=$icon, quantity=$quantity, message=$message, gid=$gid, animEffectUrl=$animEffectUrl)"
    }
}
