/*
 * Marker interface declaring no members; implementing it adds no behavior.
 */
package ru.renlero.flex.common.data.model.base

interface Returnable
