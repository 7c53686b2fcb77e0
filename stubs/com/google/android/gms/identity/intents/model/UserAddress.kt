// Stand-in for Play services' UserAddress (play-services-identity/-wallet are not served): nothing reads its fields.
package com.google.android.gms.identity.intents.model

import serialization.EmptyRecord
import serialization.emptyCreator

class UserAddress : EmptyRecord() {
    companion object {
        @JvmField val CREATOR = emptyCreator { UserAddress() }
    }
}
