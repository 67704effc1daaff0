/*
 * Stand-in for com.google.android.libraries.places.api.model.AutocompletePrediction (Google Places
 * SDK, see Places).
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Objects;

public final class AutocompletePrediction {

    private final String placeId;
    private final String primaryText;
    private final String fullText;

    public AutocompletePrediction(String placeId, String primaryText, String fullText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.fullText = fullText;
    }

    public String getPlaceId() {
        return placeId;
    }

    private static SpannableString styled(String text, CharacterStyle style) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        // The style covers the whole text, where the Places SDK applies it only to the parts that
        // match the query.
        if (style != null && spannable.length() > 0) {
            spannable.setSpan(CharacterStyle.wrap(style), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, matchStyle);
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        return styled(fullText, matchStyle);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AutocompletePrediction)) {
            return false;
        }
        AutocompletePrediction other = (AutocompletePrediction) o;
        return Objects.equals(placeId, other.placeId) && Objects.equals(fullText, other.fullText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(placeId, fullText);
    }

    @Override
    public String toString() {
        return fullText;
    }
}
