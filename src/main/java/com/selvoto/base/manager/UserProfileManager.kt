package com.selvoto.base.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvoto.base.util.AppMkHelper

/** The local guest profile; there is no login, so the id is the guest id made on this device. */
data class UserProfile(val id: String)

object UserProfileManager {
    private const val KEY_GUEST_ID = "guest_user_id"

    private val profileLiveData = MutableLiveData<UserProfile?>()

    /**
     * The guest id is made on the first call and stored, so later calls and restarts return the
     * same profile.
     */
    fun getUserProfile(): UserProfile? {
        var id = AppMkHelper.decodeString(KEY_GUEST_ID)
        if (id.isEmpty()) {
            id = (10000000..99999999).random().toString()
            AppMkHelper.encode(KEY_GUEST_ID, id)
        }
        return UserProfile(id)
    }

    /** Call on the main thread: the value is brought up to date with the stored profile first. */
    fun getUserProfileLiveData(): LiveData<UserProfile?> {
        val profile = getUserProfile()
        if (profileLiveData.value != profile) {
            profileLiveData.value = profile
        }
        return profileLiveData
    }
}
