/*
 * Stores and reads asset paths for a custom regular and bold font in a private SharedPreferences
 * file named ENV_SETTING. setApplicationContext must run first; otherwise any access to the
 * lateinit context throws UninitializedPropertyAccessException.
 */
package im.zego.zegowhiteboard.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesUtil {
    companion object {

        private lateinit var context: Context
        fun setApplicationContext(applicationContext: Context) {
            context = applicationContext
        }

        private fun getSharedPreferences(
            spFileName: String
        ): SharedPreferences {
            return context.getSharedPreferences(spFileName, Context.MODE_PRIVATE)
        }

        private val env = "ENV_SETTING"

        @JvmStatic fun setCustomFontFromAsset(regularAssetPath: String, boldAssetPath: String) {
            val preferences = getSharedPreferences(env)
            // Each path uses its own editor and apply, so the two writes are queued separately
            // rather than as one edit.
            preferences.edit().putString("regularAssetPath", regularAssetPath).apply()
            preferences.edit().putString("boldAssetPath", boldAssetPath).apply()
        }
        @JvmStatic fun getCustomBoldFontFromAsset(): String {
            val preferences = getSharedPreferences(env)
            // Returns an empty string when no path was saved; the !! holds because the default is
            // non-null.
            return preferences.getString("boldAssetPath", "")!!
        }
        @JvmStatic fun getCustomRegularFontFromAsset(): String {
            val preferences = getSharedPreferences(env)
            return preferences.getString("regularAssetPath", "")!!
        }

    }
}
