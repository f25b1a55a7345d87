/*
 * Stores user settings and favorite games in one private SharedPreferences file named after the
 * app-name string. Platform and country are plain strings whose defaults are applied on read.
 * Favorites are one JSON array of ints that each favorite method parses afresh and, when changing
 * it, writes back whole through saveFavoriteList. Writes use apply, so later reads in the same
 * process see the new value at once while the disk write happens in the background.
 */
package com.norrarix.app.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrarix.app.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Singleton scope gives callers of one component the same instance and so the same preferences
 * object.
 */
@Singleton
public class SettingsManager {

    private SharedPreferences preferences;

    private AnalyticsManager analytics;

    public static final String COUNTRY_US = "us";
    public static final String COUNTRY_GB = "gb";

    public static final String PLATFORM_XBOX = "XboxOneGames";
    public static final String PLATFORM_PS = "Ps4Games";

    private static final String PREF_COUNTRY = "PREF_COUNTRY";
    private static final String PREF_PLATFORM = "PREF_PLATFORM";

    private static final String PREF_FAVORITE_LIST = "PREF_FAVORITE_LIST";

    @Inject
    public SettingsManager(Context context, AnalyticsManager analytics) {
        this.preferences = context.getSharedPreferences(
                context.getString(R.string.app_name),
                Context.MODE_PRIVATE);

        this.analytics = analytics;
    }

    public void setPlatform(String platform) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_PLATFORM, platform);
        editor.apply();
    }

    public String getPlatform() {
        // Every read reports the platform to analytics, including the PLATFORM_XBOX default when
        // nothing was stored.
        String platform =  preferences.getString(PREF_PLATFORM, PLATFORM_XBOX);
        analytics.setPlatform(platform);
        return platform;
    }

    public boolean isPlatformSelected() {
        // True only after setPlatform has stored a value; getPlatform never stores its default, so
        // this tells a real choice from the fallback.
        return preferences.contains(PREF_PLATFORM);
    }

    public void setCountry(String country) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_COUNTRY, country);
        editor.apply();
    }

    public String getCountry() {
        return preferences.getString(PREF_COUNTRY, COUNTRY_GB);
    }

    public void addFavoriteGameId(int id) {

        // The membership check keeps ids unique: with "[3,7]" stored, adding 5 saves "[3,7,5]" and
        // adding 7 again changes nothing. A parse failure leaves the stored list as it was.
        if(!isHasFavoriteGame(id)) {
            String favorites = getFavoriteList();
            try {
                JSONArray favoriteArr = new JSONArray(favorites);
                favoriteArr.put(id);

                saveFavoriteList(favoriteArr.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public void removeFavoriteGameId(int id) {

        String favorites = getFavoriteList();
        try {
            JSONArray favoriteArr = new JSONArray(favorites);
            JSONArray newFavoriteArr = new JSONArray();

            // Copies every entry except id, so all copies are dropped: "[3,7,3]" minus 3 becomes
            // "[7]".
            for (int i = 0; i < favoriteArr.length(); i++) {

                if(favoriteArr.getInt(i) != id) {
                    newFavoriteArr.put(favoriteArr.get(i));
                }

            }

            saveFavoriteList(newFavoriteArr.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public boolean isHasFavoriteGame(int id) {

        String favorites = getFavoriteList();
        try {
            JSONArray favoriteArr = new JSONArray(favorites);
            for (int i = 0; i < favoriteArr.length(); i++) {

                if(favoriteArr.getInt(i) == id) {
                    return true;
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached when id is absent or the stored text fails to parse.
        return false;

    }

    public List<Integer> getFavoriteIdList() {

        String favorites = getFavoriteList();
        List<Integer> favoriteList = new ArrayList<>();
        try {
            JSONArray favoriteArr = new JSONArray(favorites);
            for (int i = 0; i < favoriteArr.length(); i++) {
                favoriteList.add(favoriteArr.getInt(i));
            }
        } catch (JSONException e) {
            // If an entry is not an int, the returned list holds only the ids read before it.
            e.printStackTrace();
        }

        return favoriteList;
    }

    private void saveFavoriteList(String favorite) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_FAVORITE_LIST, favorite);
        editor.apply();
    }

    private String getFavoriteList() {
        // The "[]" default makes a missing key parse as an empty array.
        return preferences.getString(PREF_FAVORITE_LIST, "[]");
    }

}
