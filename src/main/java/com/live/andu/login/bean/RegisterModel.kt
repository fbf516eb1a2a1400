/*
 * Registration form data kept as nullable strings. Every field starts empty except gender, which
 * starts as male.
 */
package com.live.andu.login.bean

class RegisterModel {
    var id: String? = ""
    var platform: String? = ""
    var token: String? = ""
    var nickname: String? = ""
    var gender: String? = "male"
    var cover: String? = ""
    var birthday: String? = ""

    /**
     * Each '\''.toString() turns a quote character into a String before concatenation. A null
     * field appears as the text null, not as an error.
     */
    override fun toString(): String {
        return "RegisterModel{" +
                "id='" + id + '\''.toString() +
                ", platform='" + platform + '\''.toString() +
                ", token='" + token + '\''.toString() +
                ", nickname='" + nickname + '\''.toString() +
                ", gender='" + gender + '\''.toString() +
                ", cover='" + cover + '\''.toString() +
                ", birthday='" + birthday + '\''.toString() +
                '}'.toString()
    }
}
