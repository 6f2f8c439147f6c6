/*
 * Static lookup tables indexed by ordinal, filled once at class initialisation. Slots never
 * written stay 0, which no case label uses. Every write sits in its own try block catching
 * NoSuchFieldError, so one failing write does not stop class initialisation.
 */
package app.core;

// Switch tables translating enum ordinals into case labels.
public abstract class WhenMappings {
    /**
     * Ordinal 2 maps to label 1 and ordinal 1 to label 2; ordinal 0 stays 0.
     */
    public static final int[] threeEntryMap = new int[ArrayFactory.values(3).length];
    public static final int[] fiveEntryMap;
    public static final int[] fiveEntryReorderedMap;

    static {
        try {
            threeEntryMap[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            threeEntryMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Ordinals 1 to 4 map to themselves, and ordinal 0 stays 0.
        fiveEntryMap = new int[ArrayFactory.values(5).length];
        try {
            fiveEntryMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            fiveEntryMap[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            fiveEntryMap[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            fiveEntryMap[4] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Ordinals 0, 1, 4 and 3 get labels 1 to 4 in that order; ordinal 2 keeps 0.
        fiveEntryReorderedMap = new int[ArrayFactory.values(5).length];
        try {
            fiveEntryReorderedMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            fiveEntryReorderedMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            fiveEntryReorderedMap[4] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            fiveEntryReorderedMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
    }

    /**
     * Survey response types: OTHER, the one option whose survey row runs an action when tapped,
     * takes label 1.
     */
    public static final int[] $SwitchMap$dralalio$launcher$usage$survey$SurveyResponseType =
            new int[dralalio.launcher.usage.survey.SurveyResponseType.values().length];

    static {
        // If OTHER is missing at run time, the error is swallowed and every slot stays 0.
        try {
            $SwitchMap$dralalio$launcher$usage$survey$SurveyResponseType[dralalio.launcher.usage.survey.SurveyResponseType.OTHER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
