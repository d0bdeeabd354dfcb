package pear.to.pear.test.last.p2plasttest.data

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserPreference(private val context: Context) {

    companion object {
        /**
         * The delegate makes one DataStore per process for "user_preferences"; creating a second
         * DataStore for the same file would fail, so every instance shares this one.
         */
        val Context.dataStore by preferencesDataStore("user_preferences")

        val IS_TUTORIAL_SHOWN = booleanPreferencesKey("isTutorialShown")
        val IS_SUBSCRIBER = booleanPreferencesKey("isSubscriber")
    }



    // Flow to read the tutorial shown flag
    val getTutorialShown: Flow<Boolean> = context.dataStore.data.map { preferences ->
        preferences[IS_TUTORIAL_SHOWN] ?: false
    }

    /**
     * A missing key reads as false, so a fresh install counts as a non-subscriber until
     * setSubscriber runs.
     */
    val getSubscriber: Flow<Boolean> = context.dataStore.data.map { preference ->
        preference[IS_SUBSCRIBER] ?: false
    }

    // Function to update the tutorial shown flag
    suspend fun setTutorialShown() {
        // edit writes atomically and suspends until the value is persisted, so collectors then see
        // true.
        context.dataStore.edit { preferences ->
            preferences[IS_TUTORIAL_SHOWN] = true
        }
    }

    // Function to mark the user as a subscriber
    suspend fun setSubscriber() {
        context.dataStore.edit { preferences ->
            preferences[IS_SUBSCRIBER] = true
        }
    }

    // Function to mark the user as not a subscriber
    suspend fun setUnSubscriber() {
        context.dataStore.edit { preferences ->
            preferences[IS_SUBSCRIBER] = false
        }
    }
}
