package giveout

/** The hand-over component's module: the component is built with it, and its use-case factories take it. */
class GiveoutModule
