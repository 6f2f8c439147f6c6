/*
 * Serializable theme record with a kotlinx.serialization serializer. Decoding reads elements in
 * whatever order the decoder reports them and sets one bit per element in a seen mask. The mask
 * goes to a constructor that rejects input missing any of the first three elements and fills
 * defaults for the last three. Encoding always writes the required elements but skips optional
 * ones that equal their defaults unless the encoder asks for defaults. The static serializers
 * array and the descriptor share element indices 0 to 5, so their order must stay aligned.
 */
package dralalio.launcher.themes;

import app.core.Assertions;
import app.core.ErrorReporter;
import app.core.GeneratedSerializer;
import app.core.HashCodes;
import kotlinx.serialization.encoding.CompositeDecoder;
import app.core.LazyValue;
import app.core.ThemeSerializers;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.core.PluginGeneratedSerialDescriptor;
import app.core.SerializationErrors;
import app.core.StringSerializer;
import app.core.ThemeFontConstants;
import app.core.ToastHelper;
import app.core.Wallpaper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ThemeDefinition {
   public final Wallpaper wallpaper;
   public final String themeColor;
   public final String anyconsConfig;
   public final ThemeFontConstants font;
   public final ThemeFontConstants clockFont;
   public final ThemeSettings settings;
   // Lazily created element serializers; null where the element uses a fixed one.
   public static final LazyValue[] serializers;
   /**
    * Entry point that hands out the shared serializer singleton.
    */
   public static final Companion Companion = new Companion();

   @Override
   public final String toString() {
      return "ThemeDefinition(wallpaper=" + this.wallpaper + ", themeColor=" + this.themeColor + ", anyconsConfig=" + this.anyconsConfig + ", font=" + this.font + ", clockFont=" + this.clockFont + ", settings=" + this.settings + ")";
   }

   @Override
   public final int hashCode() {
      // Hashing starts from the wallpaper and folds each later field in with multiplier 31, so
      // reordering these steps changes every hash; the two strings go through HashCodes.combine.
      int result = this.wallpaper.hashCode() * 31;
      result = HashCodes.combine(this.themeColor, result, 31);
      result = HashCodes.combine(this.anyconsConfig, result, 31);
      result = (this.font.hashCode() + result) * 31;
      result = (this.clockFont.hashCode() + result) * 31;
      return this.settings.hashCode() + result;
   }

   @Override
   public final boolean equals(Object other) {
      // An identical reference returns true at once; otherwise the other object must be a
      // ThemeDefinition whose six fields all match through Assertions.areEqual, and anything else
      // gives false.
      if (this != other) {
         if (other instanceof ThemeDefinition) {
            ThemeDefinition that = (ThemeDefinition)other;
            if (Assertions.areEqual(this.wallpaper, that.wallpaper) && Assertions.areEqual(this.themeColor, that.themeColor) && Assertions.areEqual(this.anyconsConfig, that.anyconsConfig) && Assertions.areEqual(this.font, that.font) && Assertions.areEqual(this.clockFont, that.clockFont) && Assertions.areEqual(this.settings, that.settings)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   // Each bit of seenMask marks an element that was present; absent optional ones get their defaults.
   public ThemeDefinition(int seenMask, Wallpaper wallpaper, String themeColor, String anyconsConfig, ThemeFontConstants font, ThemeFontConstants clockFont, ThemeSettings settings) {
      // wallpaper, theme_color and anycons_config are required
      if (7 != (seenMask & 7)) {
         // Mask 7 covers bits 1, 2 and 4. For example, seenMask 5 (no theme_color) gives 5 & 7 =
         // 5, so the helper is called with the seen mask, the required mask and the descriptor.
         SerializationErrors.throwMissingFields(seenMask, 7, $serializer.INSTANCE.getDescriptor());
         // The throw ends this branch for the compiler, so no field assignment follows a
         // missing-field report.
         throw null;
      }
      this.wallpaper = wallpaper;
      this.themeColor = themeColor;
      this.anyconsConfig = anyconsConfig;
      // Bit 8 marks font as present. Bits 16 and 32 do the same for clock_font and settings. With
      // seenMask 7, both fonts take the default font object and settings gets a new ThemeSettings.
      if ((seenMask & 8) == 0) {
         this.font = ThemeFont$Default.INSTANCE;
      } else {
         this.font = font;
      }
      if ((seenMask & 16) == 0) {
         this.clockFont = ThemeFont$Default.INSTANCE;
      } else {
         this.clockFont = clockFont;
      }
      if ((seenMask & 32) == 0) {
         // A new default ThemeSettings is created for each instance, so instances do not share one
         // default settings object.
         this.settings = new ThemeSettings();
      } else {
         this.settings = settings;
      }
   }

   static {
      // Slots 0, 3 and 4 (wallpaper, font, clock_font) hold lazily built serializers. Slots 1, 2
      // and 5 stay null because the strings and settings use fixed serializers wherever this array
      // is read.
      LazyValue[] lazySerializers = new LazyValue[]{ErrorReporter.createLazy(2, new ThemeSerializers(22)), (LazyValue)null, (LazyValue)null, ErrorReporter.createLazy(2, new ThemeSerializers(23)), ErrorReporter.createLazy(2, new ThemeSerializers(24)), (LazyValue)null};
      serializers = lazySerializers;
   }

   /**
    * Singleton serializer. Its element indices come from the descriptor built in its static block.
    */
   public static final class $serializer implements GeneratedSerializer {
      public static final $serializer INSTANCE = new $serializer();
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         LazyValue[] lazySerializers = ThemeDefinition.serializers;
         // Entries must follow descriptor indices 0 to 5: the wallpaper serializer, two string
         // serializers, two font serializers and the settings serializer.
         return new KSerializer[]{(KSerializer)lazySerializers[0].getValue(), StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer)lazySerializers[3].getValue(), (KSerializer)lazySerializers[4].getValue(), ThemeSettings.$serializer.INSTANCE};
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         // The type has no type parameters, so an empty array is returned.
         return ToastHelper.EMPTY;
      }

      @Override
      public final ThemeDefinition deserialize(Decoder decoder) {
         // Each local starts as null and seenMask starts at 0, so an element the input never
         // mentions leaves its bit clear for the constructor to default or reject.
         SerialDescriptor desc = descriptor;
         CompositeDecoder input = decoder.beginStructure(desc);
         LazyValue[] lazySerializers = ThemeDefinition.serializers;
         Wallpaper wallpaper = null;
         String themeColor = null;
         String anyconsConfig = null;
         ThemeFontConstants font = null;
         ThemeFontConstants clockFont = null;
         ThemeSettings settings = null;
         boolean decoding = true;
         int seenMask = 0;

         while(decoding) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
               // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
               case -1:
                  decoding = false;
                  break;
               case 0:
                  // A repeated element passes its earlier value as the old value to
                  // decodeSerializableElement. Repeated string elements are simply overwritten.
                  wallpaper = (Wallpaper)input.decodeSerializableElement(desc, 0, (KSerializer)lazySerializers[0].getValue(), wallpaper);
                  seenMask |= 1;
                  break;
               case 1:
                  themeColor = input.decodeStringElement(desc, 1);
                  seenMask |= 2;
                  break;
               case 2:
                  anyconsConfig = input.decodeStringElement(desc, 2);
                  seenMask |= 4;
                  break;
               case 3:
                  font = (ThemeFontConstants)input.decodeSerializableElement(desc, 3, (KSerializer)lazySerializers[3].getValue(), font);
                  seenMask |= 8;
                  break;
               case 4:
                  clockFont = (ThemeFontConstants)input.decodeSerializableElement(desc, 4, (KSerializer)lazySerializers[4].getValue(), clockFont);
                  seenMask |= 16;
                  break;
               case 5:
                  settings = (ThemeSettings)input.decodeSerializableElement(desc, 5, ThemeSettings.$serializer.INSTANCE, settings);
                  seenMask |= 32;
                  break;
               default:
                  // Any index outside 0 to 5 aborts decoding.
                  throw new UnknownFieldException(index);
            }
         }

         input.endStructure(desc);
         // Validation and defaults happen in the constructor. Input with only wallpaper,
         // theme_color and anycons_config reaches it with seenMask 7.
         return new ThemeDefinition(seenMask, wallpaper, themeColor, anyconsConfig, font, clockFont, settings);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, ThemeDefinition value) {
         SerialDescriptor serialDesc = descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDesc);
         LazyValue[] lazySerializers = ThemeDefinition.serializers;
         // The three required elements are written unconditionally, in index order.
         output.encodeSerializableElement(serialDesc, 0, (KSerializer)lazySerializers[0].getValue(), value.wallpaper);
         output.encodeStringElement(serialDesc, 1, value.themeColor);
         output.encodeStringElement(serialDesc, 2, value.anyconsConfig);
         // Optional elements equal to their default are written only when the output asks for defaults.
         if (output.shouldEncodeElementDefault(serialDesc, 3) || !Assertions.areEqual(value.font, ThemeFont$Default.INSTANCE)) {
            output.encodeSerializableElement(serialDesc, 3, (KSerializer)lazySerializers[3].getValue(), value.font);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 4) || !Assertions.areEqual(value.clockFont, ThemeFont$Default.INSTANCE)) {
            output.encodeSerializableElement(serialDesc, 4, (KSerializer)lazySerializers[4].getValue(), value.clockFont);
         }

         // A new default ThemeSettings is built on each call and compared by equality, so a value
         // that equals the default is skipped just like the two font defaults.
         if (output.shouldEncodeElementDefault(serialDesc, 5) || !Assertions.areEqual(value.settings, new ThemeSettings())) {
            output.encodeSerializableElement(serialDesc, 5, ThemeSettings.$serializer.INSTANCE, value.settings);
         }

         output.endStructure(serialDesc);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // This bridge casts the argument, so passing anything other than a ThemeDefinition fails
         // with ClassCastException.
         serialize(encoder, (ThemeDefinition)value);
      }

      static {
         // The six elements are added in index order, and that order defines the indices used by
         // childSerializers, deserialize, serialize and the serializers array.
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.themes.ThemeDefinition", INSTANCE, 6);
         pluginDescriptor.addElement(
                 "wallpaper",
                 false
         );
         pluginDescriptor.addElement(
                 "theme_color",
                 false
         );
         pluginDescriptor.addElement(
                 "anycons_config",
                 false
         );
         // The true flag is set on font, clock_font and settings, the same elements the
         // constructor defaults and serialize may omit.
         pluginDescriptor.addElement(
                 "font",
                 true
         );
         pluginDescriptor.addElement(
                 "clock_font",
                 true
         );
         pluginDescriptor.addElement(
                 "settings",
                 true
         );
         descriptor = pluginDescriptor;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return ThemeDefinition.$serializer.INSTANCE;
      }
   }
}
