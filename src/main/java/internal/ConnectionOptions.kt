package internal

import serialization.EmptyRecord
import serialization.emptyCreator

// Nothing reads its fields: it keeps none and reads past its frame.
class ConnectionOptions : EmptyRecord() {
    companion object {
        @JvmField val CREATOR = emptyCreator { ConnectionOptions() }
    }
}
