/*
 * Exposes the integer status code of a tracking response.
 */
package ru.renlero.tracker.network

interface TrackResponse {
   val code: Int
}
