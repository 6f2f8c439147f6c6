/*
 * Acts as a lazily invoked factory: invoke switches on the kind fixed at construction and returns
 * one of many unrelated values. These include hand-built serializers for enums and sealed classes,
 * caches, a compiled pattern, provider lists and a listener flag. A caller picks a result by
 * creating an instance with the matching kind and calling invoke. Most branches build a new object
 * on every call. Case 11 creates further instances of kind 1 itself, and any kind without a case
 * yields true.
 */
package app.core;

import android.util.LruCache;

import dralalio.launcher.backend.account.play.model.PlayPurchaseSignInRequest;
import dralalio.launcher.backend.purchase.stripe.model.PriceEntry;
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest;
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewResponse;
import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer;
import dralalio.launcher.backend.purchase.stripe.model.PurchaseRequest;
import dralalio.launcher.backend.takeout.model.TakeoutRequestErrorResponse;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.play_store.ReferrerDetails;
import dralalio.launcher.themes.ThemeDefinition;
import dralalio.launcher.themes.ThemeFont$Assets;
import dralalio.launcher.themes.ThemeFont$Default;
import dralalio.launcher.themes.ThemeFont$Pro;
import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.themes.ThemeWallpaper$Embedded;
import dralalio.launcher.themes.ThemeWallpaper$WallpaperCollection;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.regex.Pattern;

import kotlinx.serialization.KSerializer;

public final class ObjectSupplier implements PendingValue3 {
    /**
     * Selects the branch in invoke; because it is final, an instance always produces the same kind
     * of value.
     */
    public final int kind;

    public ObjectSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // A float property starting at 0, with fraction 3/4 = 0.75 and limit 200.
            case 0:
                FloatProperty property = new FloatProperty((float) 0);
                property.setFraction(((float) 3) / ((float) 4));
                property.setLimit((float) 200);
                return property;
            case 1:
                return new ValueWrapper(new CachedValue(new ValueSource()));
            // Each call creates a separate cache through CacheFactory, so callers that need to
            // share one cache must keep the returned object.
            case 2:
                return CacheFactory.create(0x7fffffff, 0, 6);
            // Cases 3 to 7 read a companion field, which makes the JVM initialize that class
            // first, then return an IntKey; the key values repeat across cases, so IntKey(1) comes
            // from both kind 3 and kind 7.
            case 3: {
                PlayPurchaseSignInRequest.Companion companion = PlayPurchaseSignInRequest.Companion;
                return new IntKey(1);
            }
            case 4: {
                PriceEntry.Companion companion = PriceEntry.Companion;
                return new IntKey(0);
            }
            case 5: {
                PriceEntry.Companion companion = PriceEntry.Companion;
                return new IntKey(2);
            }
            case 6: {
                PricingOverviewRequest.Companion companion = PricingOverviewRequest.Companion;
                return new IntKey(3);
            }
            case 7: {
                PricingOverviewRequest.Companion companion = PricingOverviewRequest.Companion;
                return new IntKey(1);
            }
            // Pairs the license-type serializer with the purchase-offer serializer, in that order.
            case 8: {
                PricingOverviewResponse.Companion companion = PricingOverviewResponse.Companion;
                return new SerializerPair(ProLicenseType.Companion.serializer(), PurchaseOffer.$serializer.INSTANCE);
            }
            // Builds the enum serializer by hand. Each constant takes the serial name at its
            // ordinal in serialNames, so ordinal 0 becomes "lifetime" and ordinal 1 becomes
            // "yearly". Any constant at ordinal 2 or later falls back to its Java name().
            case 9: {
                ProLicenseType[] values = ProLicenseType.values();
                String[] serialNames = {"lifetime", "yearly"};
                Annotation[][] valueAnnotations = {null, null};
                GeneratedDescriptor descriptor = new DescriptorBuilder("dralalio.launcher.backend.purchase.stripe.model.ProLicenseType",
                        values.length);
                int index = 0;
                for (ProLicenseType value : values) {
                    int next = index + 1;
                    String serialName;
                    if (index >= 0 && index < 2) {
                        serialName = serialNames[index];
                    } else {
                        serialName = null;
                    }
                    if (serialName == null) {
                        serialName = value.name();
                    }
                    descriptor.addElement(serialName, false);
                    // Both entries of valueAnnotations are null, so the inner loop is skipped for
                    // every constant as written; when an array is present, each annotation is
                    // appended to a list created on demand for the slot at
                    // descriptor.currentIndex.
                    Annotation[] annotations = (Annotation[]) (index >= 0 && index < 2 ? valueAnnotations[index] : null);
                    if (annotations != null) {
                        for (Annotation annotation : annotations) {
                            int current = descriptor.currentIndex;
                            List[] lists = descriptor.elementAnnotations;
                            List list = lists[current];
                            if (list == null) {
                                list = new ArrayList<>(1);
                                lists[descriptor.currentIndex] = list;
                            }
                            list.add(annotation);
                        }
                    }
                    index = next;
                }
                // Wraps the constants under the enum's fully qualified name, then attaches the
                // descriptor built above.
                NamedValue serializer = new NamedValue("dralalio.launcher.backend.purchase.stripe.model.ProLicenseType", values);
                serializer.descriptor = descriptor;
                return serializer;
            }
            case 10: {
                PurchaseRequest.Companion companion = PurchaseRequest.Companion;
                return ProLicenseType.Companion.serializer();
            }
            // Maps the primary flow's current list with IndexMapper(0), then adds one NumberHolder
            // per element. Each holder pairs a MappedValue over its own new kind-1 supplier with
            // the Marker class handle. An element that is not a ServiceProvider throws
            // ClassCastException at the cast.
            case 11: {
                List sorted = CollectionMapper.map((Iterable) (List) ProfileFlows.primary.getValue(),
                        new IndexMapper(0));
                ArrayList result = new ArrayList<>();
                int size = ((Collection) sorted).size();
                for (int index = 0; index < size; index++) {
                    ServiceProvider provider = (ServiceProvider) sorted.get(index);
                    ObjectSupplier servicesFactory = new ObjectSupplier(1);
                    MappedValue mapped = new MappedValue(servicesFactory, null, 6);
                    ClassHandleImpl markerClass = ClassLookup.classOf(Marker.class);
                    result.add(new NumberHolder(mapped, markerClass));
                }
                return result;
            }
            // Returns an empty list only when the secondary flow maps to no elements. With one or
            // more elements, getClass on the first one throws NullPointerException if it is null;
            // otherwise ClassCastException is thrown.
            case 12: {
                List sorted = CollectionMapper.map((Iterable) (List) ProfileFlows.secondary.getValue(),
                        new IndexMapper(1));
                ArrayList result = new ArrayList<>();
                // Elements of this list can never be converted, so any entry fails the cast
                if (((Collection) sorted).size() > 0) {
                    sorted.get(0).getClass();
                    throw new ClassCastException();
                }
                return result;
            }
            case 13: {
                // Uses the one PrimitiveSerializer instance for both sides of the pair.
                ReferrerDetails.Companion companion = ReferrerDetails.Companion;
                PrimitiveSerializer serializer = PrimitiveSerializer.INSTANCE;
                return new SerializerPair(serializer, serializer);
            }
            case 14: {
                // Builds a new SecretCommand labeled "Secret commands" on each call and wraps it
                // in a CommandSource.
                SecretCommand stripedLock = new SecretCommand(0, "Secret commands", 0L, 0, 29);
                return new CommandSource(stripedLock);
            }
            case 15:
                return new DefaultProvider();
            // Yields a list holding exactly one new ServiceProvider. A Throwable while building
            // the iterator is rethrown as ServiceConfigurationError, keeping the message and
            // cause. constrainOnce limits the sequence to a single pass, which toList consumes at
            // once.
            case 16: {
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new ServiceProvider[]{new ServiceProvider()}).iterator();
                } catch (Throwable e) {
                    String message = e.getMessage();
                    throw new ServiceConfigurationError(message, e);
                }
                return Sequences.toList(KotlinExtensions.constrainOnce(KotlinExtensions.asSequence(iterator)));
            }
            // Follows the same path as case 16 but over an empty array, so it always returns an
            // empty list.
            case 17: {
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new Provider2[0]).iterator();
                } catch (Throwable e) {
                    String message = e.getMessage();
                    throw new ServiceConfigurationError(message, e);
                }
                return Sequences.toList(KotlinExtensions.constrainOnce(KotlinExtensions.asSequence(iterator)));
            }
            case 18:
                // Android's LruCache counts each entry as size 1 unless sizeOf is overridden, so
                // this one holds up to 64 entries before it evicts the least recently used.
                return new LruCache(64);
            case 19: {
                // Matches one or more whitespace characters; the pattern is compiled anew on each
                // call.
                Pattern whitespace = Pattern.compile("\\s+");
                return whitespace;
            }
            case 20: {
                // Builds an enum serializer for all TakeoutErrorType constants under the
                // TakeoutRequestError serial name.
                TakeoutErrorType[] errorTypes = TakeoutErrorType.values();
                KSerializer errorSerializer = new NamedValue("dralalio.launcher.backend.takeout.model.TakeoutRequestError", errorTypes);
                return errorSerializer;
            }
            case 21: {
                TakeoutRequestErrorResponse.Companion companion = TakeoutRequestErrorResponse.Companion;
                return TakeoutErrorType.Companion.serializer();
            }
            case 22: {
                ThemeDefinition.Companion companion = ThemeDefinition.Companion;
                // Sealed serializer for wallpapers; subclass handles and serializers are listed in
                // the same order, Embedded then WallpaperCollection, and must stay aligned.
                ClassHandleImpl baseClass = ClassLookup.classOf(WallpaperTheme.class);
                ClassHandle[] subclasses = {ClassLookup.classOf(ThemeWallpaper$Embedded.class),
                        ClassLookup.classOf(ThemeWallpaper$WallpaperCollection.class)};
                KSerializer wallpaperSerializer = new SealedSerializer("dralalio.launcher.themes.ThemeWallpaper", baseClass,
                        subclasses,
                        new KSerializer[]{ThemeWallpaper$Embedded.$serializer.INSTANCE, ThemeWallpaper$WallpaperCollection.$serializer.INSTANCE},
                        new Annotation[0]);
                return wallpaperSerializer;
            }
            case 23: {
                // Cases 23 and 24 build identical font serializers. Default and Pro are singleton
                // objects serialized under "default" and "neo", while Assets uses its generated
                // serializer.
                ThemeDefinition.Companion companion = ThemeDefinition.Companion;
                ClassHandleImpl baseClass = ClassLookup.classOf(ThemeFontConstants.class);
                ClassHandle[] subclasses = {ClassLookup.classOf(ThemeFont$Assets.class),
                        ClassLookup.classOf(ThemeFont$Default.class),
                        ClassLookup.classOf(ThemeFont$Pro.class)};
                KSerializer fontSerializer = new SealedSerializer("dralalio.launcher.themes.ThemeFont", baseClass, subclasses, new KSerializer[]{
                        ThemeFont$Assets.$serializer.INSTANCE,
                        new NamedValue("default", ThemeFont$Default.INSTANCE, new Annotation[0]),
                        new NamedValue("neo", ThemeFont$Pro.INSTANCE, new Annotation[0])
                }, new Annotation[0]);
                return fontSerializer;
            }
            case 24: {
                ThemeDefinition.Companion companion = ThemeDefinition.Companion;
                ClassHandleImpl baseClass = ClassLookup.classOf(ThemeFontConstants.class);
                ClassHandle[] subclasses = {ClassLookup.classOf(ThemeFont$Assets.class),
                        ClassLookup.classOf(ThemeFont$Default.class),
                        ClassLookup.classOf(ThemeFont$Pro.class)};
                KSerializer fontSerializer = new SealedSerializer("dralalio.launcher.themes.ThemeFont", baseClass, subclasses, new KSerializer[]{ThemeFont$Assets.$serializer.INSTANCE, new NamedValue("default", ThemeFont$Default.INSTANCE, new Annotation[0]), new NamedValue("neo", ThemeFont$Pro.INSTANCE, new Annotation[0])}, new Annotation[0]);
                return fontSerializer;
            }
            // Cases 25 and 26 return the standalone object serializers that are also embedded in
            // the font serializer, as new instances on each call.
            case 25: {
                NamedValue defaultFont = new NamedValue("default", ThemeFont$Default.INSTANCE, new Annotation[0]);
                return defaultFont;
            }
            case 26: {
                NamedValue proFont = new NamedValue("neo", ThemeFont$Pro.INSTANCE, new Annotation[0]);
                return proFont;
            }
            case 27: {
                // Enum serializer for every AdaptiveShape constant, under the icon-pack override
                // serial name.
                ThemeSettings.Companion companion = ThemeSettings.Companion;
                AdaptiveShape[] shapes = AdaptiveShape.values();
                KSerializer shapeSerializer = new NamedValue("dralalio.launcher.icon.icon_pack.nld_icon_pack.AdaptiveAnyconsShapeOverride", shapes);
                return shapeSerializer;
            }
            case 28: {
                // Returns true only when a listener instance exists and its activeState is
                // non-null; with no instance the result is false.
                NotificationListener.Companion companion = NotificationListener.Companion;
                NotificationListener listener = NotificationListenerHolder.instance();
                return ((listener != null ? listener.activeState : null) != null);
            }
            // Any kind outside 0 to 28, including negatives, falls here and yields true.
            default:
                return true;
        }
    }
}
