package timer

/** The timer widget's state stream. */
typealias WidgetTimer = io.reactivex.subjects.BehaviorSubject<app.tasks.state.FlexTaskStateInfo>
