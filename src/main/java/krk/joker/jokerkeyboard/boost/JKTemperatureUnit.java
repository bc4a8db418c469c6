/*
 * Selects which reading JKCpuCoolActivity formats and which symbol it appends.
 */
package krk.joker.jokerkeyboard.boost;

public enum JKTemperatureUnit {
    CELSIUS,
    FAHRENHEIT
}
