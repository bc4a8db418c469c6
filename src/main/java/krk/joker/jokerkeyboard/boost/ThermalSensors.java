/*
 * Reads a CPU temperature from one of several kernel sensor files. It runs cat on the file and
 * parses the output as an integer. readTemperature checks four known paths, with later matches
 * overriding earlier ones, scales the value to whole degrees and wraps it in a TemperatureReading.
 */
package krk.joker.jokerkeyboard.boost;

import java.io.File;
import java.io.InputStream;
import java.util.Scanner;

public class ThermalSensors {
    /**
     * Returns -1 when the process cannot start or its output is not a single integer, e.g. empty
     * output.
     */
    public static int readIntFromFile(String path) {
        try {
            // Read the sensor file through cat
            Process process = new ProcessBuilder("/system/bin/cat", path).start();
            int value = -1;
            try {
                value = Integer.parseInt(readStream(process.getInputStream()));
            } catch (Exception e) {}
            process.destroy();
            return value;
        } catch (Exception ignored) {
            return -1;
        }
    }


    public static TemperatureReading readTemperature() {
        int temperature = 0;
        // Read Temperature
        File tempTj = new File("/sys/kernel/debug/tegra_thermal/temp_tj");
        File htc = new File("/sys/htc/cpu_temp");
        File cpu = new File("/sys/devices/virtual/thermal/thermal_zone0/temp");
        File tmu = new File("/sys/devices/platform/s5p-tmu/temperature");

        // The temp_tj file blocks the htc and thermal_zone0 reads, while the s5p-tmu file
        // overrides all the others; if no file exists, the temperature stays 0.
        if (tempTj.exists())
            temperature = readIntFromFile("/sys/kernel/debug/tegra_thermal/temp_tj");

        if (htc.exists() && !tempTj.exists())
            temperature = readIntFromFile("/sys/htc/cpu_temp");

        if (cpu.exists() && !tempTj.exists())
            temperature = readIntFromFile("/sys/devices/virtual/thermal/thermal_zone0/temp");

        if (tmu.exists())
            temperature = readIntFromFile("/sys/devices/platform/s5p-tmu/temperature");

        // Scale values reported in thousandths of a degree down to degrees
        while (temperature > 1000)
            temperature = (temperature / 1000);

        // Example: 45000 becomes 45 after one division, while a failed read of -1 is passed
        // through unchanged.
        return new TemperatureReading(temperature);
    }

    /**
     * Lines are joined with no separator, so output "45\n" becomes "45" and parses cleanly.
     */
    public static String readStream(InputStream inputStream) {
        StringBuilder builder = new StringBuilder();
        Scanner scanner = new Scanner(inputStream);

        while (scanner.hasNextLine()) {
            builder.append(scanner.nextLine());
        }

        return builder.toString();
    }
}
