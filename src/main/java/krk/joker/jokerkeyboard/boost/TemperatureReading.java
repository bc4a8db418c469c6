package krk.joker.jokerkeyboard.boost;

/**
 * A CPU temperature kept in degrees Celsius, readable in Fahrenheit too.
 */
public class TemperatureReading {

    private float celsius;

    public TemperatureReading() {
    }

    public TemperatureReading(float celsius) {
        this.celsius = celsius;
    }

    public float getCelsius() {
        return celsius;
    }

    public void setCelsius(float celsius) {
        this.celsius = celsius;
    }

    /**
     * The same temperature in Fahrenheit: celsius * 9 / 5 + 32, e.g. 40 gives 104.
     */
    public float getFahrenheit() {
        return celsius * 9f / 5f + 32f;
    }
}
