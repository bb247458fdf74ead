package time.duration

/**
 * Tells [Duration] whether to check its encoding: on when JVM assertions are enabled for it.
 */
internal object DurationAssertions {
  /**
   * Off unless the JVM runs with assertions enabled for this class.
   */
  fun checkEnabled(): Boolean = Duration::class.java.desiredAssertionStatus()
}
