/*
 * Six constants, with UNKNOWN at ordinal 0 ahead of the five RATE_ values.
 */
package youtube.player.events;

public enum PlaybackRate {
    UNKNOWN,
    RATE_0_25,
    RATE_0_5,
    RATE_1,
    RATE_1_5,
    RATE_2
}
