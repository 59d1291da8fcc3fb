/*
 * Keeps one RangeLoader, set at construction and never reassigned afterward.
 */
package app.tax

class TaxCheckHolder(
    val taxCheckRepository : RangeLoader
)
