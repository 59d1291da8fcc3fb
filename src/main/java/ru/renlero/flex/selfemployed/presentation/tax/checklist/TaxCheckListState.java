/*
 * Ten constants: LOADING, NO_INN, three BY_INN states, three BY_PHONE states, and BOUND with
 * BOUND_LOADING.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist;

public enum TaxCheckListState {
    LOADING,

    NO_INN,

    BY_INN_UNBOUND,
    BY_INN_UNBOUND_LOADING,
    BY_INN_IN_PROGRESS,

    BY_PHONE_UNBOUND,
    BY_PHONE_UNBOUND_LOADING,
    BY_PHONE_IN_PROGRESS,

    BOUND,
    BOUND_LOADING
}
