/*
 * Stand-in for the Anko library, which no registry here serves: only the members this app calls,
 * startActivity with its extras, AnkoLogger and both forms of info.
 */
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.Log

/** Starts activity T with each pair as an extra; String and Parcelable values are supported. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) {
        when (value) {
            is String -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Extra $key has an unsupported value: $value")
        }
    }
    startActivity(intent)
}

/** Logs under the class's simple name, cut to the 23 characters a log tag allows. */
interface AnkoLogger {
    val loggerTag: String
        get() = javaClass.simpleName.take(23)
}

fun AnkoLogger.info(message: Any?) {
    Log.i(loggerTag, message.toString())
}

fun AnkoLogger.info(message: () -> Any?) = info(message())
