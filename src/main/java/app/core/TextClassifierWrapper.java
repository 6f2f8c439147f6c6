/*
 * Answers link and date classification requests: on API 28 and above it converts each request into
 * platform TextClassifier requests and converts the platform answers back, and below that it falls
 * back. On old versions a ClassifierSingleton shared across instances serves link requests, while
 * date requests go to FallbackClassifier.detectDates with the held classifier. Both methods call
 * ensureInitialized first.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannedString;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextLinks;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Uses the platform TextClassifier on API 28+ and a shared fallback classifier below that.
public final class TextClassifierWrapper extends BitmapCache {
  public final Context context;
  public final TextClassifier classifier;
  public final ClassifierSingleton fallback;

  public TextClassifierWrapper(Context $context, TextClassifier $classifier) {
        this.context = $context;
        this.classifier = FallbackClassifier.checked($classifier);
    // The first wrapper constructed creates the shared instance from the application context;
    // later wrappers reuse it, whatever context they receive.
    if (ClassifierSingleton.instance == null) {
      ClassifierSingleton.instance = new ClassifierSingleton(new ContextHolder($context.getApplicationContext()));
    }
        this.fallback = ClassifierSingleton.instance;
  }

  @Override
  public final TextLinksResult classifyLinks(LinksRequest request) {
    ensureInitialized();
    int sdk = Build.VERSION.SDK_INT;
    if (sdk >= 28) {
      TextClassifier classifier = this.classifier;
      TextLinksCompat.ensureSupported();
      // The request text must be a SpannedString, otherwise this cast throws ClassCastException.
      SpannedString spanned = (SpannedString) request.text;
      TextLinks.Request.Builder builder = TextLinksCompat.newLinksRequestBuilder(spanned);
      TextClassifier.EntityConfig entityConfig = null;
      // The null entity config set here is replaced when the request is built below.
      TextLinks.Request.Builder requestBuilder = TextLinksCompat.setEntityConfig(
          builder,
          null
      );
      EntityConfigSpec spec = (EntityConfigSpec) request.entityConfig;
      // Without a spec the request is built with a null entity config.
      if (spec != null) {
        boolean includeTextClassifier = spec.includeTextClassifier;
        List hints = (List) spec.hints;
        List excluded = (List) spec.excluded;
        List included = (List) spec.included;
        // API 29 and above combine included, excluded, hints and the include flag in one builder.
        if (sdk >= 29) {
          entityConfig = EntityConfigCompat.build(
              EntityConfigCompat.withExcluded(
                  EntityConfigCompat.withIncluded(
                      EntityConfigCompat.newBuilder(),
                      included
                  ),
                  excluded
              )
                  .setHints(hints)
                  .includeTypesFromTextClassifier(includeTextClassifier)
          );
        } else if (includeTextClassifier) {
          entityConfig = TextClassifier.EntityConfig.create(hints, included, excluded);
        } else {
          // Without the classifier's own types, the list is included minus excluded and the hints
          // are dropped: included [url, email] with excluded [email] gives [url]; a null included
          // list starts from an empty set.
          CompactSet entities = new CompactSet(0);
          if (included != null) {
            entities.addAll(included);
          }
          entities.removeAll(excluded);
          entityConfig = TextLinksCompat.createEntityConfig(new ArrayList<>(entities));
        }
      }
      TextLinks textLinks = classifier.generateLinks(requestBuilder.setEntityConfig(entityConfig).build());
      int mode = TextLinksResult.defaultMode;
      Collection<TextLinks.TextLink> links = textLinks.getLinks();
      String str = spanned.toString();
      ArrayList spans = new ArrayList<>();
      // Each platform link becomes a TextLinkSpan with its start, its end and a map from every
      // entity type to its confidence score.
      for (Object item : links) {
        TextLinks.TextLink link = TextLinksCompat.asTextLink(item);
        int s = TextLinksCompat.getStart(link);
        int e = TextLinksCompat.getEnd(link);
        int entityCount = link.getEntityCount();
        EntityScoreMap map = new EntityScoreMap(entityCount);
        for (int index = 0; index < entityCount; index++) {
          String entity = ApiCompat.getEntity(link, index);
          map.put(entity, ApiCompat.getConfidenceScore(link, entity));
        }
        spans.add(new TextLinkSpan(s, e, map));
      }
      Bundle extras = Bundle.EMPTY;
      // The result pairs the plain string of the request text with the spans.
      return new TextLinksResult(str, spans);
    }
    return this.fallback.classifyLinks(request);
  }

  @Override
  public final TextClassificationResult classifyDate(DateRequest request) {
    ensureInitialized();
    int sdk = Build.VERSION.SDK_INT;
    Context context = this.context;
    CharSequence text = (CharSequence) request.text;
    int index = request.index;
    // The platform path builds a classification request for the text and index, with the request's
    // reference time converted from milliseconds to an Instant.
    if (sdk >= 28) {
      TextClassifier classifier = this.classifier;
      FrameworkWrappers.ensureVersionMeetsMinimum();
      TextClassification.Request.Builder builder =
          TextLinksCompat.toRequestBuilder(FrameworkWrappers.newRequestBuilder(index, text));
      Instant instant = InstantCompat.fromMillis((Long) request.referenceTime);
      InstantCompat.ensureSupported();
      return TextClassificationResult.create(context,
          ApiCompat.classifyText(classifier,
              ApiCompat.asClassificationRequest(
                  builder.setReferenceTime(InstantCompat.toReferenceTime(instant))
                      .build())));
    }
    // Both paths wrap their answer through TextClassificationResult.create with the held context.
    return TextClassificationResult.create(context,
        FallbackClassifier.detectDates(this.classifier, text, index));
  }
}
