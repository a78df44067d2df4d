/*
 * Builds the gallery's by-artist line from a string resource pattern, bolding everything from the
 * artist name to the end of the text.
 */
package app.format;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.annotation.VisibleForTesting;

import app.spannable.Converter;

import com.daltavik.daltavik.R;

public class GalleryByArtistFormatter implements Converter<String, Spannable> {

    public String pattern;

    public GalleryByArtistFormatter(Context context) {

        pattern = context.getResources().getString(R.string.gallery_by_artist_name);
    }

    @VisibleForTesting
    public GalleryByArtistFormatter(String pattern) {

        this.pattern = pattern;
    }

    @Override
    public Spannable convert(String artistName) {

        String patternResult = String.format(pattern, artistName);

        // The bold start is the length of the pattern before its first %: with "By %s" that is 3,
        // so "By Ann" bolds Ann. A pattern that starts with the placeholder gives 0 and bolds the
        // whole text.
        int textStart = pattern.split("%")[0].length();
        SpannableString spanString = new SpannableString(patternResult);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), textStart, patternResult.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanString;
    }
}
