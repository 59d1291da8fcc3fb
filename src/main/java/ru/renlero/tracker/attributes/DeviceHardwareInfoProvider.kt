/*
 * Supplies HardwareInfo describing the device's CPU and total RAM.
 */
package ru.renlero.tracker.attributes

interface DeviceHardwareInfoProvider {

    val hardwareInfo: HardwareInfo
}
