/*
 * Signals a rejected memo; MemoPresenter opens InappropriateContentScreen when a save fails with
 * it.
 */
package ru.renlero.flex.memo.domain.model.exception

class MemoInappropriateContentException : Exception()
