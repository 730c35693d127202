/*
 * Password-change payload of an email plus the old and new passwords. Callers assign these through
 * public lateinit properties, and Gson serializes them under the annotated keys.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

class NewPasswordObject {

    /**
     * All three must be assigned before equals, hashCode or toString, since each reads every one
     * of them and would throw UninitializedPropertyAccessException.
     */
    @SerializedName("email")
    lateinit var email: String

    @SerializedName("oldPassword")
    lateinit var oldPassword: String

    @SerializedName("newPassword")
    lateinit var newPassword: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewPasswordObject) return false

        if (email != other.email) return false
        if (oldPassword != other.oldPassword) return false
        if (newPassword != other.newPassword) return false

        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + oldPassword.hashCode()
        result = 31 * result + newPassword.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewPasswordObject(email=$email, oldPassword=$oldPassword, newPassword=$newPassword)"
    }
}
