/*
 * Builds the polymorphic serializer for the ThemeFontConstants family, which covers the Assets
 * data form and the Default and Pro singletons. The subclass array and the serializer array are
 * filled in the same order, Assets, Default, Pro, so each class sits at the index of its
 * serializer.
 */
package dralalio.launcher.themes;

import app.core.Sentinel;
import app.core.Reflection;
import app.core.ReflectedClass;
import app.core.ThemeFontConstants;
import app.core.ObjectSerializer;
import app.core.SealedClassSerializer;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

public final class ThemeFont$Companion {
    public static final ThemeFont$Companion INSTANCE = new ThemeFont$Companion();

    public final KSerializer serializer() {
        ReflectedClass baseClass = Reflection.getOrCreateKotlinClass(ThemeFontConstants.class);
        Sentinel[] subclasses = {Reflection.getOrCreateKotlinClass(ThemeFont$Assets.class),
                Reflection.getOrCreateKotlinClass(ThemeFont$Default.class),
                Reflection.getOrCreateKotlinClass(ThemeFont$Pro.class)};
        ThemeFont$Default defaultObject = ThemeFont$Default.INSTANCE;
        Annotation[] annotations = new Annotation[0];
        // The two singletons serialize as fixed objects named "default" and "neo", while Assets
        // carries "assets" from its own descriptor; a fresh serializer is built on every call to
        // serializer().
        ObjectSerializer defaultSerializer = new ObjectSerializer("default", defaultObject, annotations);
        ThemeFont$Pro proObject = ThemeFont$Pro.INSTANCE;
        Annotation[] proAnnotations = new Annotation[0];
        ObjectSerializer proSerializer = new ObjectSerializer("neo", proObject, proAnnotations);
        KSerializer[] serializers = {ThemeFont$Assets.$serializer.INSTANCE, defaultSerializer, proSerializer};
        Annotation[] sealedAnnotations = new Annotation[0];
        return new SealedClassSerializer("dralalio.launcher.themes.ThemeFont", baseClass, subclasses, serializers, sealedAnnotations);
    }
}
