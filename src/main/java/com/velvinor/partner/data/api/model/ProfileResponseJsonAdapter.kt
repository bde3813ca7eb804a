/*
 * Converts between the JSON profile payload and ProfileResponse with Moshi, mapping snake_case
 * keys such as "tehsil" and "zip" onto the Kotlin property names. fromJson matches each key
 * against a fixed options table and reads its value with one of five shared type adapters. Each
 * value is held in a local until the object ends, and only then are the required fields checked
 * and the response built. toJson walks the same properties in a fixed order and writes every key.
 * The adapters are looked up once from the Moshi instance in the constructor and reused on every
 * call.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("DEPRECATION")
class ProfileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileResponse>() {
    /**
     * Key table for selectName: the position of each key is the index that the when branches in
     * fromJson switch on. Inserting, removing or reordering a key here shifts every later branch,
     * and those branches must change to match. For example, "tehsil" sits at index 9 and is read
     * into subDistrict.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "user_contacts", "id", "name", "username", "phone", "email", "logo", "address", "town",
        "tehsil", "district", "state", "country", "zip", "gstin", "sms", "push", "account_status",
        "accepted_privacy_version_code", "credit_partner", "view_business_policy"
    )

    /**
     * Decodes the user_contacts array element by element as UserContacts, through the adapter
     * Moshi supplies for that type.
     */
    val listOfUserContactsAdapter: JsonAdapter<List<UserContacts>> = moshi.adapter(Types.newParameterizedType(List::class.java, UserContacts::class.java), emptySet(), "userContacts")

    /**
     * Shared by every Int property: id, sms, push and accepted_privacy_version_code all go through
     * this one adapter.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Used for all required string properties; after each read, the null check in fromJson turns a
     * JSON null into an error.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Same String lookup as stringAdapter, but typed nullable so that email, logo, address, town
     * and gstin can hold JSON null without an error.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Reads the only Boolean property, view_business_policy.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "showBusinessPolicyBanner")

    /**
     * Reads one JSON object into a ProfileResponse. Every field starts as null so the code can
     * tell a key it never saw from one it did see. After the loop, a null required field means its
     * key was absent, because a JSON null for a required key has already failed inside the loop.
     * Optional fields that are absent simply stay null in the result.
     */
    override fun fromJson(reader: JsonReader): ProfileResponse {
        reader.beginObject()
        var userContacts: List<UserContacts>? = null
        var id: Int? = null
        var name: String? = null
        var userName: String? = null
        var phoneNumber: String? = null
        var email: String? = null
        var imagePath: String? = null
        var address: String? = null
        var town: String? = null
        var subDistrict: String? = null
        var district: String? = null
        var state: String? = null
        var country: String? = null
        var pinCode: String? = null
        var gstin: String? = null
        var canReceiveSms: Int? = null
        var canReceivePush: Int? = null
        var accountStatus: String? = null
        var acceptedPrivacyVersion: Int? = null
        var creditPartner: String? = null
        var showBusinessPolicyBanner: Boolean? = null
        // Keys may arrive in any order. If a key repeats, the later value overwrites the earlier
        // one, because each branch only assigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys (index -1) have both their name and their value skipped, which
                    // leaves the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required keys fail fast: an explicit null throws unexpectedNull right away,
                // naming both the Kotlin property and the JSON key. This happens before the
                // missing-key checks that run after the loop.
                0 -> {
                    userContacts = listOfUserContactsAdapter.fromJson(reader)
                    if (userContacts == null) {
                        throw unexpectedNull("userContacts", "user_contacts", reader)
                    }
                }
                1 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    userName = stringAdapter.fromJson(reader)
                    if (userName == null) {
                        throw unexpectedNull("userName", "username", reader)
                    }
                }
                4 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw unexpectedNull("phoneNumber", "phone", reader)
                    }
                }
                // Optional keys: a JSON null and an absent key both leave the local null, and no
                // check follows, so ProfileResponse receives null for them.
                5 -> email = nullableStringAdapter.fromJson(reader)
                6 -> imagePath = nullableStringAdapter.fromJson(reader)
                7 -> address = nullableStringAdapter.fromJson(reader)
                8 -> town = nullableStringAdapter.fromJson(reader)
                9 -> {
                    subDistrict = stringAdapter.fromJson(reader)
                    if (subDistrict == null) {
                        throw unexpectedNull("subDistrict", "tehsil", reader)
                    }
                }
                10 -> {
                    district = stringAdapter.fromJson(reader)
                    if (district == null) {
                        throw unexpectedNull("district", "district", reader)
                    }
                }
                11 -> {
                    state = stringAdapter.fromJson(reader)
                    if (state == null) {
                        throw unexpectedNull("state", "state", reader)
                    }
                }
                12 -> {
                    country = stringAdapter.fromJson(reader)
                    if (country == null) {
                        throw unexpectedNull("country", "country", reader)
                    }
                }
                13 -> {
                    pinCode = stringAdapter.fromJson(reader)
                    if (pinCode == null) {
                        throw unexpectedNull("pinCode", "zip", reader)
                    }
                }
                14 -> gstin = nullableStringAdapter.fromJson(reader)
                15 -> {
                    // sms and push are read as integers, not booleans, so a JSON true or false
                    // here is rejected by intAdapter.
                    canReceiveSms = intAdapter.fromJson(reader)
                    if (canReceiveSms == null) {
                        throw unexpectedNull("canReceiveSms", "sms", reader)
                    }
                }
                16 -> {
                    canReceivePush = intAdapter.fromJson(reader)
                    if (canReceivePush == null) {
                        throw unexpectedNull("canReceivePush", "push", reader)
                    }
                }
                17 -> {
                    accountStatus = stringAdapter.fromJson(reader)
                    if (accountStatus == null) {
                        throw unexpectedNull("accountStatus", "account_status", reader)
                    }
                }
                18 -> {
                    acceptedPrivacyVersion = intAdapter.fromJson(reader)
                    if (acceptedPrivacyVersion == null) {
                        throw unexpectedNull(
                            "acceptedPrivacyVersion",
                            "accepted_privacy_version_code", reader
                        )
                    }
                }
                19 -> {
                    creditPartner = stringAdapter.fromJson(reader)
                    if (creditPartner == null) {
                        throw unexpectedNull("creditPartner", "credit_partner", reader)
                    }
                }
                20 -> {
                    // Unlike sms and push, view_business_policy is read as a JSON boolean.
                    showBusinessPolicyBanner = booleanAdapter.fromJson(reader)
                    if (showBusinessPolicyBanner == null) {
                        throw unexpectedNull(
                            "showBusinessPolicyBanner",
                            "view_business_policy", reader
                        )
                    }
                }
            }
        }
        // endObject runs before the required checks so that the whole object has been consumed.
        // The checks then report only the first absent key, in this fixed order. For example,
        // {"id": 7, "extra": 1} maps "id" to index 1 and skips "extra" as -1. It then fails on
        // user_contacts, the first check, even though many other keys are also missing.
        reader.endObject()
        if (userContacts == null) {
            throw missingProperty("userContacts", "user_contacts", reader)
        }
        if (id == null) {
            throw missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw missingProperty("name", "name", reader)
        }
        if (userName == null) {
            throw missingProperty("userName", "username", reader)
        }
        if (phoneNumber == null) {
            throw missingProperty("phoneNumber", "phone", reader)
        }
        if (subDistrict == null) {
            throw missingProperty("subDistrict", "tehsil", reader)
        }
        if (district == null) {
            throw missingProperty("district", "district", reader)
        }
        if (state == null) {
            throw missingProperty("state", "state", reader)
        }
        if (country == null) {
            throw missingProperty("country", "country", reader)
        }
        if (pinCode == null) {
            throw missingProperty("pinCode", "zip", reader)
        }
        if (canReceiveSms == null) {
            throw missingProperty("canReceiveSms", "sms", reader)
        }
        if (canReceivePush == null) {
            throw missingProperty("canReceivePush", "push", reader)
        }
        if (accountStatus == null) {
            throw missingProperty("accountStatus", "account_status", reader)
        }
        if (acceptedPrivacyVersion == null) {
            throw missingProperty(
                "acceptedPrivacyVersion",
                "accepted_privacy_version_code",
                reader
            )
        }
        if (creditPartner == null) {
            throw missingProperty("creditPartner", "credit_partner", reader)
        }
        if (showBusinessPolicyBanner == null) {
            throw missingProperty(
                "showBusinessPolicyBanner",
                "view_business_policy", reader
            )
        }
        // By this point every required local has passed its null check, so Kotlin smart-casts it
        // to non-null for the constructor.
        return ProfileResponse(
            userContacts = userContacts,
            id = id,
            name = name,
            userName = userName,
            phoneNumber = phoneNumber,
            email = email,
            imagePath = imagePath,
            address = address,
            town = town,
            subDistrict = subDistrict,
            district = district,
            state = state,
            country = country,
            pinCode = pinCode,
            gstin = gstin,
            canReceiveSms = canReceiveSms,
            canReceivePush = canReceivePush,
            accountStatus = accountStatus,
            acceptedPrivacyVersion = acceptedPrivacyVersion,
            creditPartner = creditPartner,
            showBusinessPolicyBanner = showBusinessPolicyBanner
        )
    }

    /**
     * Writes all 21 keys in the same order as the options table, including the optional ones.
     * Their null values are handed to nullableStringAdapter rather than being dropped here.
     */
    override fun toJson(writer: JsonWriter, value: ProfileResponse?) {
        // A null ProfileResponse is refused; a caller that needs to write null must wrap the
        // adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_contacts")
        listOfUserContactsAdapter.toJson(writer, value.userContacts)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("username")
        stringAdapter.toJson(writer, value.userName)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value.imagePath)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("town")
        nullableStringAdapter.toJson(writer, value.town)
        writer.name("tehsil")
        stringAdapter.toJson(writer, value.subDistrict)
        writer.name("district")
        stringAdapter.toJson(writer, value.district)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("zip")
        stringAdapter.toJson(writer, value.pinCode)
        writer.name("gstin")
        nullableStringAdapter.toJson(writer, value.gstin)
        writer.name("sms")
        intAdapter.toJson(writer, value.canReceiveSms)
        writer.name("push")
        intAdapter.toJson(writer, value.canReceivePush)
        writer.name("account_status")
        stringAdapter.toJson(writer, value.accountStatus)
        writer.name("accepted_privacy_version_code")
        intAdapter.toJson(writer, value.acceptedPrivacyVersion)
        writer.name("credit_partner")
        stringAdapter.toJson(writer, value.creditPartner)
        writer.name("view_business_policy")
        booleanAdapter.toJson(writer, value.showBusinessPolicyBanner)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the type this adapter handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileResponse)"
    }
}
