package app.prefs;

import android.content.SharedPreferences;

/**
 * Holds a {@link SharedPreferences} instance and a {@link SharedPreferences.Editor}.
 */
public final class PreferenceHolder
{
    /**
     * The {@link SharedPreferences} instance.
     */
    public SharedPreferences prefs;
    /**
     * The {@link SharedPreferences.Editor} instance.
     */
    public SharedPreferences.Editor editor;
};
