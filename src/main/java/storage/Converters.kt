package storage

import json.JsonEngine

/** The database's type converter: its columns of JSON go through this JSON engine. */
class Converters(@JvmField val moshi: JsonEngine)
