package com.solrito.essaycollection.repository

import com.solrito.essaycollection.MyApp

class MyUtils(val myApp: MyApp) {
    /**
     * Copies the asset [name] to the database file of that name when the file is not there yet,
     * so Room opens the shipped rows and what the app writes survives the next launch.
     */
    fun copydatafromAssets(name: String) {
        val file = myApp.getDatabasePath(name)
        if (file.exists()) return
        file.parentFile.mkdirs()
        myApp.assets.open(name).use { input -> file.outputStream().use { input.copyTo(it) } }
    }
}
