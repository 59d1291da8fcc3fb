package state

import runtime.ServiceHandle

/** The state holder that [StateFactory.create] gives; the palettes keep one per colour role. */
interface StateHolder : ServiceHandle
