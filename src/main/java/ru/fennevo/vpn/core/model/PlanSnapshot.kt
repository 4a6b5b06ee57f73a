/*
 * Immutable plan record: price as text, with durationDays and maxDevices as integers.
 */
package ru.fennevo.vpn.core.model

data class PlanSnapshot(
    val code: String,
    val publicName: String,
    val priceAmount: String,
    val currency: String,
    val durationDays: Int,
    val maxDevices: Int,
    val trafficPolicy: String
)
