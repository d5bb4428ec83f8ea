/*
 * Converts longitude and latitude in degrees to planar x and y with a polynomial chosen by
 * latitude band. convertLonLat wraps the longitude, clamps the latitude and picks a coefficient
 * row. applyCoefficients then makes x linear in the absolute longitude and y a sixth-degree
 * polynomial in the scaled absolute latitude, and gives each result the sign of its input. The
 * pair comes back in a new map under keys "x" and "y".
 */
package app.mapkit;

import java.util.HashMap;
import java.util.Map;

/** 坐标转换：经纬度 → 百度平面坐标（按纬度带分段多项式计算） */
public class CoordinateConverter {

    public static Double ZERO = 0.0;

    /**
     * Six rows of ten, row i paired with LATITUDE_BANDS[i]: entries 0 and 1 are the x offset and
     * slope, entries 2 to 8 the y terms from constant to sixth power, and entry 9 divides the
     * absolute latitude.
     */
    public static Double[][] COEFFICIENTS = new Double[][]{
            {-0.0015702102444, 111320.7020616939, 1704480524535203d, -10338987376042340d,
                    26112667856603880d, -35149669176653700d, 26595700718403920d,
                    -10725012454188240d, 1800819912950474d, 82.5},
            {0.0008277824516172526, 111320.7020463578, 647795574.6671607, -4082003173.641316,
                    10774905663.51142, -15171875531.51559, 12053065338.62167,
                    -5124939663.577472, 913311935.9512032, 67.5},
            {0.00337398766765, 111320.7020202162, 4481351.045890365, -23393751.19931662,
                    79682215.47186455, -115964993.2797253, 97236711.15602145,
                    -43661946.33752821, 8477230.501135234, 52.5},
            {0.00220636496208, 111320.7020209128, 51751.86112841131, 3796837.749470245,
                    992013.7397791013, -1221952.21711287, 1340652.697009075,
                    -620943.6990984312, 144416.9293806241, 37.5},
            {-0.0003441963504368392, 111320.7020576856, 278.2353980772752, 2485758.690035394,
                    6070.750963243378, 54821.18345352118, 9540.606633304236,
                    -2710.55326746645, 1405.483844121726, 22.5},
            {-0.0003218135878613132, 111320.7020701615, 0.00369383431289, 823725.6402795718,
                    0.46104986909093, 2351.343141331292, 1.58060784298199,
                    8.77738589078284, 0.37238884252424, 7.45}
    };

    public static Double[] LATITUDE_BANDS = new Double[]{75d, 60d, 45d, 30d, 15d, ZERO};

    public static Map<String, Double> convertLonLat(Double xIn, Double yIn) {
        // The full span of 360 is subtracted or added until the value fits, so 190 becomes -170.
        xIn = wrapLongitude(xIn, -180, 180);
        // Latitudes past the limit are pinned, so 80 becomes 74 and -90 becomes -74.
        yIn = clampValue(yIn, -74, 74);

        Double[] coefficients = null;
        // Bounds run from high to low, so the first one the latitude reaches is its band: for 50,
        // the bounds 75 and 60 fail and 45 matches, selecting row 2.
        for (int i = 0; i < LATITUDE_BANDS.length; i++) {
            if (yIn >= LATITUDE_BANDS[i]) {
                coefficients = COEFFICIENTS[i];
                break;
            }
        }

        // 北半球未命中时按南半球纬度带查找
        if (coefficients == null) {
            for (int i = LATITUDE_BANDS.length - 1; i >= 0; i--) {
                if (yIn <= -LATITUDE_BANDS[i]) {
                    coefficients = COEFFICIENTS[i];
                    break;
                }
            }
        }

        return applyCoefficients(xIn, yIn, coefficients);
    }

    public static Map<String, Double> applyCoefficients(Double xIn, Double yIn, Double[] coefficients) {
        Double xOut = coefficients[0] + coefficients[1] * Math.abs(xIn);
        // For latitude 50 in row 2 the divisor is 52.5, so yAbs is about 0.952 before the powers
        // are taken.
        Double yAbs = Math.abs(yIn) / coefficients[9];
        Double yOut = coefficients[2] + coefficients[3] * yAbs
                + coefficients[4] * yAbs * yAbs
                + coefficients[5] * yAbs * yAbs * yAbs
                + coefficients[6] * yAbs * yAbs * yAbs * yAbs
                + coefficients[7] * yAbs * yAbs * yAbs * yAbs * yAbs
                + coefficients[8] * yAbs * yAbs * yAbs * yAbs * yAbs * yAbs;
        xOut *= xIn < 0 ? -1 : 1;
        yOut *= yIn >= 0 ? 1 : -1;
        Map<String, Double> result = new HashMap();
        result.put("x", xOut);
        result.put("y", yOut);
        return result;
    }

    /**
     * Endpoints pass through unchanged, so 180 stays 180, and 540 steps down once to 180.
     */
    public static Double wrapLongitude(Double value, Integer min, Integer max) {
        if (value > max)
            do
                value -= max - min;
            while (value > max);

        if (value < min)
            do
                value += max - min;
            while (value < min);

        return value;
    }

    /**
     * A null bound is skipped; the Integer bounds unbox and widen to double inside Math.max and
     * Math.min.
     */
    public static Double clampValue(Double xIn, Integer min, Integer max) {
        if (min != null)
            xIn = Math.max(xIn, min);

        if (max != null)
            xIn = Math.min(xIn, max);

        return xIn;
    }
}
