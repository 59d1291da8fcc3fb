package imageloading

import j7.f_2
import j7.h_2
import priority.Priority

/**
 * Every h_2 member forwards to glideTarget; construction throws ClassCastException if it is not
 * one.
 */
internal class DelegatingTarget<T>(
    glideTarget: f_2,
    loadPriority: Priority
) : h_2<T> by (glideTarget as h_2<T>)
