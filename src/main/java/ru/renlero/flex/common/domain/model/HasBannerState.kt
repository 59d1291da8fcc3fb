/*
 * Declares a single flag, showExpandedHint, for types that carry banner state.
 */
package ru.renlero.flex.common.domain.model

interface HasBannerState {
   val showExpandedHint: Boolean
}
