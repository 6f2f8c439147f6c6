/*
 * Turns numeric weather condition ids into a coarse group number and a drawable resource, and
 * builds the text line for one day's forecast. Each id test is an inclusive min/max comparison
 * against a range field or a lookup in one of the id arrays. The tests run in a fixed order, so
 * specific ids (511, sleet, windy and the listed rain ids) win over the broad bands that contain
 * them. buildDescription combines formatTemperature, formatPrecipitation and conditionGroup. Ids
 * outside every handled band make conditionGroup and iconResource throw SwitchCaseException.
 */
package app.core;

import dralalio.launcher.R;
import dralalio.launcher.backend.weather.model.DailyTemperatures;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.util.SwitchCaseException;

import java.util.List;

public abstract class WeatherIcons {
    /**
     * Both bounds are inclusive, since every check is min <= id && id <= max.
     */
    public static final SubSequenceRange thunderstormRange = new SubSequenceRange(200, 299, 1);
    public static final SubSequenceRange drizzleRange = new SubSequenceRange(300, 399, 1);
    public static final SubSequenceRange rainRange = new SubSequenceRange(500, 599, 1);
    public static final SubSequenceRange snowRange = new SubSequenceRange(600, 699, 1);
    public static final SubSequenceRange atmosphereRange = new SubSequenceRange(700, 799, 1);
    /**
     * The clouds band starts at 801, so 800 is always handled by its own equality test.
     */
    public static final SubSequenceRange cloudsRange = new SubSequenceRange(801, 809, 1);

    /**
     * These arrays are checked before rainRange and atmosphereRange, so a listed id gets its
     * specific icon and not the band default.
     */
    public static final int[] lightRainIds = new int[]{500, 520};
    public static final int[] moderateRainIds = new int[]{501, 521, 531};
    public static final int[] heavyRainIds = new int[]{502, 522};
    public static final SubSequenceRange sleetRange = new SubSequenceRange(611, 622, 1);
    public static final int[] windyIds = new int[]{771, 781};
    public static final int[] brokenCloudsIds = new int[]{802, 803};

    /**
     * Rounds with MathUtil.round and adds a degree sign, so 21.4 would print as "21°".
     */
    public static String formatTemperature(float t) {
        return MathUtil.round(t) + "°";
    }

    /**
     * Produces "max° / min°", then an optional precipitation percentage, then an optional " • "
     * and a description. For example, with max 21.4, min 12.6 and a precipitation of 0.34 it gives
     * "21° / 13° 30%".
     */
    public static StringBuilder buildDescription(DailyWeatherDataPoint dataPoint, boolean useDirectTemperatures) {
        DailyTemperatures temperatures;
        // Callers choose whether to read the temperatures directly or to unwrap the lazily
        // computed value held in temperatureProvider.
        if (useDirectTemperatures) {
            temperatures = dataPoint.temperatures;
        } else {
            temperatures = (DailyTemperatures) ((LazyValue) dataPoint.temperatureProvider).getValue();
        }
        StringBuilder result = new StringBuilder()
                .append(formatTemperature(temperatures.max))
                .append(" / ")
                .append(formatTemperature(temperatures.min));
        List<WeatherCondition> conditions = dataPoint.conditions;
        WeatherCondition firstCondition = CollectionMapper.firstOrNull(conditions);
        // When there is no condition, or the first one is in group 1 (clear, clouds or
        // atmosphere), the percentage appears only if it reaches the threshold in
        // formatPrecipitation.
        final boolean includePrecipitationChance = firstCondition != null && conditionGroup(firstCondition) != 1;
        final String precipitationText = formatPrecipitation(dataPoint.precipitation, includePrecipitationChance);
        if (precipitationText != null) {
            result.append(" ").append(precipitationText);
        }
        // This also takes the first condition, so its description is appended after the bullet
        // when one exists.
        WeatherCondition secondCondition = CollectionMapper.firstOrNull(conditions);
        String descriptionText = secondCondition != null ? secondCondition.description : null;
        if (descriptionText != null) {
            result.append(" • ").append(descriptionText);
        }
        return result;
    }

    /**
     * Returns null when nothing should be shown, and buildDescription then skips the percentage.
     */
    public static String formatPrecipitation(float precipitation, boolean includePrecipitation) {
        // The value is scaled by ten, rounded and multiplied by ten, giving a multiple of ten. For
        // example, 0.34 becomes 3.4, then 3, then 30.
        int scaledDownPrecipitationValue = MathUtil.round(precipitation * 10) * 10;
        // Because results are multiples of ten, a cutoff of 25 means 30% or more is always shown.
        if (scaledDownPrecipitationValue >= 25 || includePrecipitation)
            return scaledDownPrecipitationValue + "%";
        return null;
    }

    /**
     * Results are 5 for thunderstorm, 2 for drizzle or rain, 3 for 511 or snow, 4 for sleet, and 1
     * for atmosphere, clear or clouds.
     */
    public static int conditionGroup(WeatherCondition condition) {
        SubSequenceRange thunderstormRange = WeatherIcons.thunderstormRange;
        int conditionId = condition.id;
        if (thunderstormRange.max >= conditionId && thunderstormRange.min <= conditionId)
            return 5;

        SubSequenceRange drizzleRange = WeatherIcons.drizzleRange;
        if (drizzleRange.max >= conditionId && drizzleRange.min <= conditionId) {
            return 2;
        } else if (conditionId == 511) {
            return 3;
        } else {
            SubSequenceRange rainRange = WeatherIcons.rainRange;
            if (rainRange.max >= conditionId && rainRange.min <= conditionId)
                return 2;
            SubSequenceRange sleetRange = WeatherIcons.sleetRange;
            // Sleet lies inside the snow band and is tested first, so 611 gives 4 and 600 gives 3.
            if (sleetRange.max >= conditionId && sleetRange.min <= conditionId)
                return 4;
            SubSequenceRange snowRange = WeatherIcons.snowRange;
            if (!(snowRange.max >= conditionId && snowRange.min <= conditionId)) {
                SubSequenceRange atmosphereRange = WeatherIcons.atmosphereRange;
                // An id in no band, such as 400 or 900, throws here.
                if (!(atmosphereRange.max >= conditionId && atmosphereRange.min <= conditionId)
                        && conditionId != 800 && !(cloudsRange.max >= conditionId && cloudsRange.min <= conditionId)) {
                    throw new SwitchCaseException("Unhandled weather " + conditionId + " with icon " + condition.icon);
                }
                return 1;
            }
            return 3;
        }
    }

    /**
     * The icon string's last character picks the day ('d') or night ('n') variant for ids 800 to
     * 803. Any other character throws.
     */
    public static int iconResource(WeatherCondition condition) {
        String icon = condition.icon;
        int conditionId = condition.id;
        SubSequenceRange thunderstormRange = WeatherIcons.thunderstormRange;
        if (thunderstormRange.max >= conditionId && thunderstormRange.min <= conditionId)
            return R.drawable.ic_weather_thunderstorm;

        SubSequenceRange drizzleRange = WeatherIcons.drizzleRange;
        // Drizzle and the light rain ids share one icon. Other rain ids, such as 504, fall through
        // to the moderate rain icon further down.
        if (drizzleRange.max >= conditionId && drizzleRange.min <= conditionId
            || ArrayUtils.contains(lightRainIds, conditionId)) {
            return R.drawable.ic_weather_rain_light;
        } else if (ArrayUtils.contains(moderateRainIds, conditionId)) {
            return R.drawable.ic_weather_rain_moderate;
        } else if (ArrayUtils.contains(heavyRainIds, conditionId)) {
            return R.drawable.ic_weather_rain_heavy;
        } else if (conditionId == 511) {
            return R.drawable.ic_weather_snow;
        } else {
            SubSequenceRange rainRange = WeatherIcons.rainRange;
            if (rainRange.max >= conditionId && rainRange.min <= conditionId)
                return R.drawable.ic_weather_rain_moderate;
            SubSequenceRange sleetRange = WeatherIcons.sleetRange;
            if (sleetRange.max >= conditionId && sleetRange.min <= conditionId)
                 return R.drawable.ic_weather_sleet;
            SubSequenceRange snowRange = WeatherIcons.snowRange;
            if (snowRange.max >= conditionId && snowRange.min <= conditionId)
                return R.drawable.ic_weather_snow;
            // Windy ids sit inside the atmosphere band, so this test must come before the fog
            // test.
            if (ArrayUtils.contains(windyIds, conditionId))
                return R.drawable.ic_weather_windy;
            SubSequenceRange atmosphereRange = WeatherIcons.atmosphereRange;
            if (atmosphereRange.max >= conditionId && atmosphereRange.min <= conditionId) {
                return R.drawable.ic_weather_fog;
            } else if (conditionId == 800) {
                switch (TextUtil.lastChar(icon)) {
                case 'd':
                    return R.drawable.ic_weather_clear;
                case 'n':
                    return R.drawable.ic_weather_clear_night;
                default:
                    throw new SwitchCaseException("Invalid icon type " + icon);
                }
            } else if (conditionId == 801) {
                switch (TextUtil.lastChar(icon)) {
                case 'd':
                    return R.drawable.ic_weather_few_clouds;
                case 'n':
                    return R.drawable.ic_weather_few_clouds_night;
                default:
                    throw new SwitchCaseException("Invalid icon type " + icon);
                }
            } else if (ArrayUtils.contains(brokenCloudsIds, conditionId)) {
                switch (TextUtil.lastChar(icon)) {
                case 'd':
                    return R.drawable.ic_weather_broken_clouds;
                case 'n':
                    return R.drawable.ic_weather_broken_clouds_night;
                default:
                    throw new SwitchCaseException("Invalid icon type " + icon);
                }
            } else if (cloudsRange.max >= conditionId && cloudsRange.min <= conditionId) {
                return R.drawable.ic_weather_cloudy;
            }
            throw new SwitchCaseException("Unhandled weather " + conditionId + " with icon " + icon);
        }
    }
}
