package time.duration

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Converts [value] from [sourceUnit] to [targetUnit].
 */
internal fun convertUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
  targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

/**
 * Converts [value] from [sourceUnit] to [targetUnit]; performs the same conversion as [convertUnit].
 */
internal fun convertUnitChecked(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
  targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
