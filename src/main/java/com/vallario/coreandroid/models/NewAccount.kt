/*
 * Holds sign-up data that Gson maps to the annotated JSON keys: names, email, password, a date of
 * birth as an Int and two opt-in flags. It has no constructor parameters, so the fields are filled
 * after creation.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

class NewAccount : BaseModel {

    /**
     * All four lateinit strings must be set before equals, hashCode or toString runs, or
     * UninitializedPropertyAccessException is thrown.
     */
    @SerializedName("firstName")
    private lateinit var firstName: String

    @SerializedName("lastName")
    private lateinit var lastName: String

    @SerializedName("email")
    private lateinit var email: String

    @SerializedName("password")
    private lateinit var password: String

    /**
     * The primitive fields default to 0 and false, so they keep those values when never set.
     */
    @SerializedName("dateOfBirth")
    private var dateOfBirth: Int = 0

    @SerializedName("wcOptIn")
    private var wcOptIn: Boolean = false

    @SerializedName("receiveEmail")
    private var receiveEmail: Boolean = false

    /**
     * Compares all seven fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewAccount) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false
        if (password != other.password) return false
        if (dateOfBirth != other.dateOfBirth) return false
        if (wcOptIn != other.wcOptIn) return false
        if (receiveEmail != other.receiveEmail) return false

        return true
    }

    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + dateOfBirth.hashCode()
        result = 31 * result + wcOptIn.hashCode()
        result = 31 * result + receiveEmail.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewAccount(firstName=$firstName, lastName=$lastName, email=$email, password=$password, dateOfBirth=$dateOfBirth, wcOptIn=$wcOptIn, receiveEmail=$receiveEmail)"
    }

}
