/*
 * Value holder pairing a SurveyResponseType with an optional message, giving field-wise equality,
 * a matching hash and a readable string form.
 */
package app.core;

import dralalio.launcher.usage.survey.SerializableSurveyResponse$Companion;
import dralalio.launcher.usage.survey.SurveyResponseType;

public final class SurveyResponse {

  public static final SerializableSurveyResponse$Companion Companion = new SerializableSurveyResponse$Companion();

  public final SurveyResponseType type;
  public final CharSequence additionalMessage;

  public SurveyResponse(SurveyResponseType type, CharSequence additionalMessage) {
    this.type = type;
    this.additionalMessage = additionalMessage;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof SurveyResponse)) return false;

    SurveyResponse that = (SurveyResponse) other;
    // type is compared by identity, while additionalMessage, which may be null, is compared
    // through Objects2.equals.
    if (this.type != that.type) return false;
    if (!Objects2.equals(additionalMessage, that.additionalMessage)) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    // type must be non-null here; a null message adds 0, giving type.hashCode() * 31.
    int hash = type.hashCode();
    hash = hash * 31 + (additionalMessage == null ? 0 : additionalMessage.hashCode());
    return hash;
  }

  @Override
  public final String toString() {
    return "SerializableSurveyResponse(type=" + type + ", additionalMessage=" + additionalMessage + ")";
  }
}
