/*
 * A marker interface: SlackErrorSender sends no report for throwables that implement it.
 */
package ru.renlero.flex.base.data.error

interface UnreportedException
