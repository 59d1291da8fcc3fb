/*
 * Work request description: worker class, string inputs and a network-constraint flag defaulting
 * to true.
 */
package ru.renlero.flex.base.data.model

import androidx.work.ListenableWorker

data class StartWorkModel(
        val workId: String,
        val workerClass: Class<out ListenableWorker>,
        val input: Map<String, String>,
        val useNetworkConstraint: Boolean = true,
)
