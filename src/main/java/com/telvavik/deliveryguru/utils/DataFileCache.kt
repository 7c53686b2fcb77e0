package com.telvavik.deliveryguru.utils

import com.squareup.moshi.Json
import com.squareup.moshi.Moshi

import com.telvavik.deliveryguru.data.jsonadapters.IsoDateTime

import io.reactivex.rxjava3.core.Single

import json.JsonUtils

import logging.ErrorLogger

import okio.FileSystem
import okio.Path.Companion.toOkioPath

import java.io.File
import java.lang.reflect.Type
import java.time.LocalDateTime

/**
 * Class for storing data in internal files.
 * Along with the data it stores the time the data was saved.
 */
class DataFileCache<T : Any>(
    private val name: String,
    private val resourceManager: ResourceManager,
    private val moshi: Moshi,
    private val type: Type,
    private val defaultValue: T,
    private val cacheValidator: CacheValidator = DefaultCacheValidator
) {
    /** Internal cache  */
    private var cachedData: T? = null

    /** The file where the data goes */
    private val file: File
        get() = File(resourceManager.appContext.filesDir, name)

    /**
     * A Single that loads the data with [getDataSync] when subscribed.
     */
    val data: Single<T>
        get() = Single.fromCallable { getDataSync() }

    /**
     * Get data from the internal storage, falling back to the default value
     */
    fun getDataSync(): T {
        // After the first load or setData, the file is not read again.
        if (cachedData != null) return cachedData!!
        var infoJson = ""
        try {
            // A missing or unreadable file is logged and read as empty, which leads to
            // defaultValue.
            infoJson = FileSystem.SYSTEM.read(file.toOkioPath()) { readUtf8() }
        } catch (ignored: Exception) {
            ErrorLogger.log(ignored)
        }

        // The file holds a wrapper; its data field is the payload serialized again as a JSON
        // string.
        val dataInfo: DataInfo = JsonUtils.fromJson(moshi, infoJson, DataInfo::class.java) ?: DataInfo()
        var dataJson = ""
        if (dataInfo.data.length > 0) {
            dataJson = dataInfo.data
        }
        // defaultValue is cached as well, so a later call still skips the file until setData.
        val savedData: T = JsonUtils.fromJsonOfType(moshi, dataJson, type) ?: defaultValue
        cachedData = savedData
        return savedData
    }

    /**
     * Store the data in the cache file
     */
    fun setData(data: T) {
        FileSystem.SYSTEM.write(file.toOkioPath()) {
            // Stores the save time with the payload; a failed serialization writes an empty
            // string.
            val info = DataInfo(LocalDateTime.now(), JsonUtils.toJson(moshi, data) ?: "")
            writeUtf8(JsonUtils.toJson(moshi, info) ?: "")
        }
        // Set only after the write returns, so a throwing write keeps the previous value.
        cachedData = data
    }

    /**
     * Internal, just the way the data is being stored
     */
    data class DataInfo(
        @IsoDateTime @Json(name = "timestamp") val timestamp: LocalDateTime = LocalDateTime.now().minusYears(10),
        @Json(name = "data") val data: String = ""
    )

}
