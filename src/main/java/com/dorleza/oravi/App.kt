/*
 * Builds the app component from an AppModule over this Application at startup and keeps it in
 * appComponent.
 */
package com.dorleza.oravi

import android.app.Application

import di.AppComponentImpl
import di.AppModule

class App : Application() {
    lateinit var appComponent: AppComponentImpl

    override fun onCreate() {
        super.onCreate()
        appComponent = AppComponentImpl(AppModule(this))
    }
}
