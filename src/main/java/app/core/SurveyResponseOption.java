/*
 * A value object for one survey answer: response type, primary description, optional secondary
 * description and icon resource. The mask constructor always sets the secondary text to null and
 * may zero the icon. equals, hashCode and toString cover all four fields.
 */
package app.core;

import dralalio.launcher.usage.survey.SurveyResponseType;

public final class SurveyResponseOption {
    
    public final SurveyResponseType type;
    
    public final CharSequence primaryUserDescription;
    
    public final CharSequence secondaryUserDescription;
    
    public final int iconRes;
    
    /**
     * Example: mask 8 with iconRes 5 stores 0, mask 9 also stores 0, and mask 0 keeps 5.
     */
    public SurveyResponseOption(SurveyResponseType type, CharSequence primaryUserDescription, int iconRes, int defaultsMask) {
        // Bit 8 set in the mask selects the default icon resource.
        this(type, primaryUserDescription, null, (defaultsMask & 8) != 0 ? 0 : iconRes);
    }
    
    public SurveyResponseOption(SurveyResponseType type, CharSequence primaryUserDescription, CharSequence secondaryUserDescription, int iconRes) {
        this.type = type;
        this.primaryUserDescription = primaryUserDescription;
        this.secondaryUserDescription = secondaryUserDescription;
        this.iconRes = iconRes;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SurveyResponseOption)) return false;
        SurveyResponseOption it = (SurveyResponseOption) other;
        if (this.type != it.type) return false;
        // Objects2.equals is used for both descriptions, so a null description on both sides
        // compares equal here.
        if (!Objects2.equals(this.primaryUserDescription, it.primaryUserDescription)) return false;
        if (!Objects2.equals(this.secondaryUserDescription, it.secondaryUserDescription)) return false;
        if (this.iconRes != it.iconRes) return false;
        return true;
    }
    
    @Override
    public final int hashCode() {
        // A null secondary description hashes as 0, but a null type or primary description throws
        // NullPointerException, even though equals accepts them.
        return ((type.hashCode() * 31 + primaryUserDescription.hashCode()) * 31 + (secondaryUserDescription == null ? 0 : secondaryUserDescription.hashCode())) * 31 + iconRes;
    }
    
    @Override
    public final String toString() {
        return "SurveyResponseOption(type=" + type + ", primaryUserDescription=" + primaryUserDescription + ", secondaryUserDescription=" + secondaryUserDescription + ", iconRes=" + iconRes + ")";
    }
}
