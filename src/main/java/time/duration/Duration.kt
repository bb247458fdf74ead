package time.duration

/**
 * Duration packed into a [Long]: the lowest bit marks the unit (0 = nanoseconds, 1 = milliseconds),
 * the remaining bits hold the value.
 */
@Suppress("NOTHING_TO_INLINE")
@JvmInline
public value class Duration internal constructor(internal val rawValue: Long): Comparable<Duration> {

  companion object {
    private val ZERO = Duration(0L)
    private val INFINITE = MAX_MILLIS.toDurationMillis()
    private val NEG_INFINITE = (-MAX_MILLIS).toDurationMillis()
  }

  /**
   * The range checks run only when DurationAssertions.checkEnabled() returns true; otherwise
   * out-of-range values pass unchecked.
   */
  init {
    if (DurationAssertions.checkEnabled()) {
      when {
        isInNanos() -> if (value !in -MAX_NANOS .. MAX_NANOS) throw AssertionError("$value ns is out of nanoseconds range")
        else -> {
          if (value !in -MAX_MILLIS .. MAX_MILLIS) throw AssertionError("$value ms is out of milliseconds range")
          // Millisecond values small enough to fit in nanoseconds must be stored as nanoseconds,
          // which keeps each duration's encoding unique.
          if (value in -MAX_NANOS_IN_MILLIS .. MAX_NANOS_IN_MILLIS) throw AssertionError("$value ms is denormalized")
        }
      }
    }
  }

  override fun compareTo(other: Duration): Int {
    if (isInNanos() == other.isInNanos()) return value.compareTo(other.value)
    // A millisecond duration is always larger in magnitude than a nanosecond one.
    val millisValue = if (isInNanos()) -other.value else value
    return if (millisValue > 0) 1 else -1
  }

  private inline val value: Long get() = rawValue shr 1
  private inline fun isInNanos(): Boolean = (rawValue and 1L) == 0L
}
