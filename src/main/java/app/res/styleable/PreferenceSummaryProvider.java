package app.res.styleable;

import androidx.preference.Preference;

/**
 * Supplies the summary text for a {@link Preference}.
 */
public interface PreferenceSummaryProvider {
    /**
     * Creates a summary for the specified {@link Preference}.
     *
     * @param preference The {@link Preference} to provide the summary for.
     * @return The created summary
     */
    CharSequence provideSummary(final Preference preference);
}
