package atom

/** Marks a view that shows a server-driven UI atom. */
interface AtomView
