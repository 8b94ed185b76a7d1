/*
 * Starts dependency injection and supplies WorkManager's configuration. onCreate builds the single
 * AppComponent from this context and an AppModule, then injects the application so activities can
 * be injected through androidInjector. The worker factory reads component each time WorkManager
 * asks for a worker, so workers take their PkPassService and PkPassApi from the same graph. For
 * that reason no worker may be created before onCreate has assigned component.
 */
package com.lanranix.cardkeeper

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.lanranix.cardkeeper.di.AppComponent
import com.lanranix.cardkeeper.di.AppModule
import com.lanranix.cardkeeper.di.DaggerAppComponent
import com.lanranix.cardkeeper.util.ImportWorker
import com.lanranix.cardkeeper.util.PassUpdateWorker
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class CardKeeperApplication : Application(), HasAndroidInjector, Configuration.Provider {
    /**
     * Filled by component.inject in onCreate with the activity injectors the graph binds.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        // component is lateinit, so any read before this assignment throws; both inject and the
        // worker factory depend on it.
        component = DaggerAppComponent.factory().create(this, AppModule(this))
        component.inject(this)
    }

    override fun androidInjector() = androidInjector

    // No library initializer runs here, so WorkManager is configured on its first use from this.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(
            object : WorkerFactory() {
                // Returning null for any other class name hands creation back to WorkManager's
                // default reflective construction.
                override fun createWorker(
                    appContext: Context,
                    workerClassName: String,
                    workerParameters: WorkerParameters
                ): ListenableWorker? = when (workerClassName) {
                    ImportWorker::class.java.name ->
                        ImportWorker(appContext, workerParameters, component.pkPassService())
                    PassUpdateWorker::class.java.name ->
                        PassUpdateWorker(appContext, workerParameters, component.pkPassService(), component.pkPassApi())
                    else -> null
                }
            }
        ).build()
}
