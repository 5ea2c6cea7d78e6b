/*
 * Keeps one process-wide store of the token, user name and password in the private "CONFIG"
 * SharedPreferences file. Callers get ConfigPrefs.instance and must call init with a Context
 * before reading or writing any property; until then every get and put throws. The properties go
 * through getValue and putValue. These pick the SharedPreferences accessor from the runtime type
 * of the default or value: String, Int, Boolean, Float or Long.
 */
package com.`milavia`.bailibaili.widget

import android.content.Context
import android.content.SharedPreferences

// 配置实体类
class ConfigPrefs private constructor() {

    /**
     * Null until init and the only state; every accessor checks it.
     */
    private var prefs: SharedPreferences? = null
    private val PREFS_NAME = "CONFIG"

    /**
     * The check is done twice, outside and inside the lock. Only the first call takes effect, so
     * later contexts are ignored. The application context is stored instead of the caller's
     * context.
     */
    fun init(context: Context) {
        if (prefs == null) {
            synchronized(SharedPreferences::class.java) {
                if (prefs == null) {
                    prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                }
            }
        }
    }

    // TOKEN
    var token: String
        get() = getValue("TOKEN", "") as String
        set(value) = putValue("TOKEN", value)

    /**
     * Returns "" when nothing has been stored under the key.
     */
    var userName: String
        get() = getValue("USER_NAME", "") as String
        set(value) = putValue("USER_NAME", value)

    var password: String
        get() = getValue("PASSWORD", "") as String
        set(value) = putValue("PASSWORD", value)

    /**
     * Each put helper opens its own editor. apply updates the in-memory value at once and writes
     * to disk in the background.
     */
    private fun putString(key: String, value: String) {
        if (prefs == null) throw Exception("Put SharedPreferences Is Null")
        prefs?.edit()?.putString(key, value)?.apply()
    }

    private fun putInt(key: String, value: Int) {
        if (prefs == null) throw Exception("Put SharedPreferences Is Null")
        prefs?.edit()?.putInt(key, value)?.apply()
    }

    private fun putBoolean(key: String, value: Boolean) {
        if (prefs == null) throw Exception("Put SharedPreferences Is Null")
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    private fun putFloat(key: String, value: Float) {
        if (prefs == null) throw Exception("Put SharedPreferences Is Null")
        prefs?.edit()?.putFloat(key, value)?.apply()
    }

    private fun putLong(key: String, value: Long) {
        if (prefs == null) throw Exception("Put SharedPreferences Is Null")
        prefs?.edit()?.putLong(key, value)?.apply()
    }

    /**
     * The type of defValue chooses the getter, e.g. getValue("TOKEN", "") calls getString. A key
     * stored with a different type makes SharedPreferences throw ClassCastException. The result is
     * nullable because of the ?. calls, so callers cast it.
     */
    fun getValue(key: String, defValue: Any): Any? {
        return when (defValue) {
            is String -> {
                if (prefs == null) throw Exception("Get SharedPreferences Is Null")
                prefs?.getString(key, defValue)
            }
            is Int -> {
                if (prefs == null) throw Exception("Get SharedPreferences Is Null")
                prefs?.getInt(key, defValue)
            }
            is Boolean -> {
                if (prefs == null) throw Exception("Get SharedPreferences Is Null")
                prefs?.getBoolean(key, defValue)
            }
            is Float -> {
                if (prefs == null) throw Exception("Get SharedPreferences Is Null")
                prefs?.getFloat(key, defValue)
            }
            is Long -> {
                if (prefs == null) throw Exception("Get SharedPreferences Is Null")
                prefs?.getLong(key, defValue)
            }
            else -> throw UnsupportedOperationException("Set SharedPreferences UnSupport")
        }
    }

    /**
     * Any type other than the five supported ones throws instead of being stored.
     */
    fun putValue(key: String, value: Any) {
        when (value) {
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            is Long -> putLong(key, value)
            else -> throw UnsupportedOperationException("Put SharedPreferences UnSupport")
        }
    }

    /**
     * The holder object is initialized once, on first access to instance, through the JVM's class
     * initialization.
     */
    companion object {
        val instance: ConfigPrefs
            get() = SingletonHolder.instance
    }

    private object SingletonHolder {
        val instance = ConfigPrefs()
    }

}
