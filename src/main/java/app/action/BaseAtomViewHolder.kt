package app.action

/** The name the typed atom holders extend [AtomViewHolder] by. */
typealias BaseAtomViewHolder<ATOM, PAYLOAD> = AtomViewHolder<ATOM, PAYLOAD>
