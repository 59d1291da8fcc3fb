/*
 * Checked exception whose message is always "No Internet Connection".
 */
package ru.renlero.mapsdk.common.mapcontroller

internal class NoInternetConnectionException: Exception("No Internet Connection")
