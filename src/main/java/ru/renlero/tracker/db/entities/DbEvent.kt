/*
 * Room entity for one tracked event, storing its serialized body, version, type, send status and
 * creation time.
 */
package ru.renlero.tracker.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

/**
 * uuid is the primary key, so saving an existing uuid replaces the row. type, status and timestamp
 * need converters registered on the database.
 */
@Entity(tableName = "events")
data class DbEvent(
    @PrimaryKey val uuid: String,
    @ColumnInfo(name = "event_uuid") val eventUuid: String,
    @ColumnInfo(name = "version") val version: String,
    @ColumnInfo(name = "event_body") val eventBody: String,
    val type: EventType,
    @ColumnInfo(name = "event_status") val markEventToSend: EventStatus = EventStatus.NEW,
    @ColumnInfo(name = "timestamp") val timestamp: DateTime,
)
