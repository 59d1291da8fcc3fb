package app.compose.runtime

import e1.c2_2
import e1.e2_2
import e1.j_2
import kotlin.jvm.internal.Lambda
import app.compose.runtime.a_2

// Reuses the lambda cached in the composer's group for [key], creating and caching one if the slot is empty.
fun rememberComposableLambda(composer: j_2, key: Int, block: Lambda<*>): a_2 {
  // The same key must be passed on every call, so the cached instance is found again in the same
  // group.
  composer.s(key)
  val slot = composer.t()
  // Non-e2_2 or mismatched scope types always give false when a previous scope exists.
  val lambda = if (slot === j_2.a_2.a) {
    a_2(key, true).also { composer.m(it) }
  } else {
    slot as a_2
  }
  // This runs on cached instances too, so the returned lambda always carries the latest block.
  lambda.t(block)
  composer.C()
  return lambda
}

/**
 * This is never cached, so each call yields a fresh instance.
 */
internal fun composableLambdaInstance(
    key: Int,
    block: Lambda<*>,
    tracked: Boolean
) = a_2(key, tracked).apply { t(block) }

// True without a previous scope, or for two e2_2 scopes where the old one lacks `b` or a valid `c`,
// equals [other], or has the same `c`.
internal fun isInvalidated(scope: c2_2?, other: c2_2): Boolean =
  if (scope != null) {
    scope is e2_2 && other is e2_2 &&
      (!(scope.b != null && (scope.c?.a() ?: false)) || scope == other || scope.c == other.c)
  } else {
    true
  }

// Shifts [value] left by (index % 10) * 3 + 1 bits.
internal fun shiftBits(value: Int, index: Int) = value shl
    ((index % 10) * 3 + 1)
