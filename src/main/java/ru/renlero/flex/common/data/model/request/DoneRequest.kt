/*
 * Declares no members, so implementing it only tags a type.
 */
package ru.renlero.flex.common.data.model.request

interface DoneRequest
