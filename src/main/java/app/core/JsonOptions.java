/*
 * Immutable holder for five JSON decoding switches, with classDiscriminatorMode kept as an int
 * code. toString renders a full configuration line in which only these five values vary. Every
 * other setting in the string is fixed text.
 */
package app.core;

public final class JsonOptions {
    public final boolean allowSpecialFloatingPointValues;
    public final int classDiscriminatorMode;
    public final boolean ignoreUnknownKeys;
    public final boolean isLenient;
    public final boolean useArrayPolymorphism;

    public JsonOptions(boolean ignoreUnknownKeys, boolean isLenient, boolean useArrayPolymorphism, boolean allowSpecialFloatingPointValues, int classDiscriminatorMode) {
        this.ignoreUnknownKeys = ignoreUnknownKeys;
        this.isLenient = isLenient;
        this.useArrayPolymorphism = useArrayPolymorphism;
        this.allowSpecialFloatingPointValues = allowSpecialFloatingPointValues;
        this.classDiscriminatorMode = classDiscriminatorMode;
    }

    /**
     * encodeDefaults, prettyPrint, classDiscriminator and the other unlisted options are literal
     * text here, not fields, so changing them means editing these strings.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("JsonConfiguration(encodeDefaults=false, ignoreUnknownKeys=");
        sb.append(this.ignoreUnknownKeys);
        sb.append(", isLenient=");
        sb.append(this.isLenient);
        sb.append(", allowStructuredMapKeys=false, prettyPrint=false, explicitNulls=true, prettyPrintIndent='    ', coerceInputValues=false, useArrayPolymorphism=");
        sb.append(this.useArrayPolymorphism);
        sb.append(", classDiscriminator='type', allowSpecialFloatingPointValues=");
        sb.append(this.allowSpecialFloatingPointValues);
        sb.append(", useAlternativeNames=true, namingStrategy=null, decodeEnumsCaseInsensitive=false, allowTrailingComma=false, allowComments=false, classDiscriminatorMode=");
        // The int mode is turned into its display name by ValueHelpers.modeName rather than
        // printed as a number.
        sb.append(ValueHelpers.modeName(this.classDiscriminatorMode));
        sb.append(")");
        return sb.toString();
    }
}
