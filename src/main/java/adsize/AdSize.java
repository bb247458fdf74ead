package adsize;

/**
 * The size that a waterfall's ads are asked for; null lets each adapter use its unit's size.
 */
public class AdSize {
}
