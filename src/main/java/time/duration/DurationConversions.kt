/*
 * Turns Long counts into packed Duration values by shifting the count left one bit, then setting
 * the low bit to 1 for milliseconds or leaving it 0 for nanoseconds.
 */
package time.duration

import kotlin.time.DurationUnit

internal const val MAX_NANOS = 4611686018426999999L
internal const val MAX_MILLIS = 4611686018427387903L
internal const val MAX_NANOS_IN_MILLIS = 4611686018426L

internal fun Long.toDurationMillis(): Duration = millisToDuration()

private fun Long.millisToDuration(): Duration = Duration((this shl 1) + 1)

private fun Long.nanosToDuration(): Duration = Duration(this shl 1)

internal fun Long.toDuration(unit: DurationUnit): Duration {
  val maxNsInUnit = DurationUnit.NANOSECONDS.let { nsUnit -> convertUnitChecked(MAX_NANOS, nsUnit, unit) }
  return when {
    // For example, 5 seconds fits this range and becomes 5_000_000_000 ns; larger counts go to
    // milliseconds, clamped to ±MAX_MILLIS.
    this in -maxNsInUnit .. maxNsInUnit -> convertUnitChecked(this, unit, DurationUnit.NANOSECONDS).nanosToDuration()
    else -> convertUnit(this, unit, DurationUnit.MILLISECONDS).coerceIn(-MAX_MILLIS, MAX_MILLIS).millisToDuration()
  }
}
