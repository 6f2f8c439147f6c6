/*
 * Builds an avatar for a sender. A tint is taken from the accent color and may be shifted in Lab
 * lightness by a hash of the sender's key or name; it is then paired with a contrasting foreground
 * in an AvatarStyle. The result is a letter avatar when the name starts with a letter, a user icon
 * avatar otherwise, and null when the name is null or empty.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

public final class AvatarFactory {
    public static AvatarPresentation createAvatar(
        Context context,
        SenderInfo avatarData,
        int accentColor,
        boolean applyColorAdjustment) {

        CharSequence input = avatarData.name;
        if (input != null && input.length() != 0) {
            // key, when present, seeds the tint so it stays stable if the name changes.
            CharSequence seedSource = avatarData.key;
            if (seedSource == null) {
                seedSource = input;
            }

            int hash = seedSource.hashCode();
            int finalColor;
            if (applyColorAdjustment) {
                double saturation = ColorConverterKt.relativeLuminance(accentColor);
                // Math.abs stays negative for Integer.MIN_VALUE, but that value divides evenly by
                // 8, so step is always 0 to 7 and luminanceDelta runs from -0.5 to 1.25.
                int step = Math.abs(hash) % 8;
                float luminanceDelta = 0.25F * (float)step - 0.5F;

                float highCorrection = (float)Math.max(0.1F - saturation, 0.0);
                float lowCorrection = (float)Math.max(0.1F - (1.0F - saturation), 0.0);

                // The corrections are nonzero only when luminance is under 0.1 or over 0.9. For
                // example, luminance 0.5 and step 6 give (int)(20 * 1.0) = 20, and the cast
                // truncates toward zero.
                int adjustment = (int)(20.0F * (luminanceDelta + highCorrection - lowCorrection));

                double[] components = new double[]{0.0, 0.0, 0.0};
                ColorConverterKt.colorToLab(accentColor, components);
                double brightness = components[0];

                // A lightness of 4 or more is lowered and clamped at 0, so L 60 with adjustment 20
                // becomes 40. Darker colors are raised instead and clamped at 100.
                if (brightness >= 4.0) {
                    components[0] = Math.max(0.0, brightness - (double)adjustment);
                } else {
                    components[0] = Math.min(100.0, brightness + (double)adjustment);
                }

                finalColor = ColorConverterKt.labToColor(components[0], components[1], components[2]);
            } else {
                finalColor = accentColor;
            }

            // White (-1 as an ARGB int) is passed with the tint and a ratio of 2.0 to get the
            // foreground color.
            int foregroundColor = AvatarColorHelper.ensureContrast(-1, finalColor, true, (double)2.0F);
            Character maybeInitial = StringUtils.firstCharacter(input);
            AvatarStyle style = new AvatarStyle(foregroundColor, finalColor);

            return (maybeInitial != null && Character.isLetter(maybeInitial.charValue()))
                ? new LetterAvatar(maybeInitial.toString(), style, null, 60)
                : new IconAvatar(context.getDrawable(R.drawable.ic_ip_act_user_circled), style, 0.0F, null, 12);
        } else {
            return null;
        }
    }
}
