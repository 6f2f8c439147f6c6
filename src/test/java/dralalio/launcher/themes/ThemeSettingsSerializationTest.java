/*
 * Round-trips theme settings and theme fonts through kotlinx Json.Default, using the generated
 * serializers. Json.Default does not encode properties equal to their defaults, so stored settings
 * hold only what differs. Fonts are polymorphic: a "type" field carries the serial name, which
 * need not match the class name.
 */
package dralalio.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.core.IconShapeOverride;
import app.core.ThemeFontConstants;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import org.junit.Test;

/** The theme's settings and fonts as stored: defaults left out, fonts by their serial names. */
public class ThemeSettingsSerializationTest {
    /**
     * The Kotlin companion's serializer, held as a raw KSerializer so Java can pass it without
     * type arguments.
     */
    private final KSerializer settings = ThemeSettings.Companion.serializer();
    private final KSerializer font = ThemeFontConstants.companion.serializer();
    private final Json json = Json.Default;

    @Test
    public void settingsKeepOnlyWhatDiffersFromTheDefaults() {
        String stored = "{\"icon_size\":80,\"iconShapeOverride\":\"SQUIRCLE\"}";
        Object read = json.decodeFromString(settings, stored);
        // The stored string omits 12, false and false, so decoding yielding them shows they are
        // the defaults.
        assertEquals(new ThemeSettings(12, false, false, 80, IconShapeOverride.SQUIRCLE), read);
        // Re-encoding must reproduce the exact string, key order included.
        assertEquals(stored, json.encodeToString(settings, read));
        assertEquals("{}", json.encodeToString(settings, new ThemeSettings()));
    }

    @Test
    public void fontsAreReadByTheirSerialNames() {
        // The serial name "neo" decodes to ThemeFont$Pro, unlike the class name.
        assertEquals(ThemeFont$Pro.INSTANCE, json.decodeFromString(font, "{\"type\":\"neo\"}"));
        assertEquals(ThemeFont$Default.INSTANCE, json.decodeFromString(font, "{\"type\":\"default\"}"));
        ThemeFont$Assets assets = (ThemeFont$Assets) json.decodeFromString(font, "{\"type\":\"assets\",\"id\":\"inter\"}");
        // The absent variant takes its default, which is why encoding below leaves it out.
        assertEquals("regular", assets.variant);
        assertEquals("{\"type\":\"assets\",\"id\":\"inter\"}", json.encodeToString(font, assets));
        // An empty id is rejected while decoding, not later.
        assertThrows(IllegalArgumentException.class,
                () -> json.decodeFromString(font, "{\"type\":\"assets\",\"id\":\"\"}"));
    }
}
