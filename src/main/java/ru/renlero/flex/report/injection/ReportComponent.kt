package ru.renlero.flex.report.injection

import ru.renlero.flex.base.injection.components.BaseComponent

/**
 * The device report's graph, built by hand in ReportWorker.
 */
interface ReportComponent {

    /** The same base worker dependencies, looked up under the report's own key. */
    interface Dependencies : BaseComponent.Dependencies
}
