// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not served; its tokens come from
// Firebase's servers, which can't be reached here): gives this installation a push token that it
// makes once and keeps in the app's storage.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import core.AppContextHolder
import java.util.UUID

class FirebaseMessaging private constructor() {
    fun getToken(): Task<String> {
        val storage = AppContextHolder.getContext().getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE)
        val token = storage.getString("token", null) ?: UUID.randomUUID().toString().also { storage.edit().putString("token", it).apply() }
        return Tasks.forResult(token)
    }

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseMessaging()
    }
}
