/*
 * Declares the single dependency graph. CardKeeperApplication builds it through Factory in
 * onCreate and injects itself, activities are injected through the dagger.android map, and the
 * HiltModules entries supply each view model's key and binding. Workers are not injected; the
 * application's worker factory calls pkPassService and pkPassApi directly.
 */
package com.lanranix.cardkeeper.di

import android.content.Context
import com.lanranix.cardkeeper.CardKeeperApplication
import com.lanranix.cardkeeper.pkpass.api.PkPassApi
import com.lanranix.cardkeeper.pkpass.service.PkPassService
import com.lanranix.cardkeeper.ui.create.CreateViewModel_HiltModules
import com.lanranix.cardkeeper.ui.items.ItemsViewModel_HiltModules
import com.lanranix.cardkeeper.ui.open.ImportScreenViewModel_HiltModules
import com.lanranix.cardkeeper.ui.pkpassDetail.PkPassViewModel_HiltModules
import com.lanranix.cardkeeper.ui.scan.ScanViewModel_HiltModules
import com.lanranix.cardkeeper.ui.scannedCode.ScannedCodeViewModel_HiltModules
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

/**
 * The app's one component; DaggerAppComponent is its implementation, written by hand in Dagger's
 * generated form because no annotation processor runs in this build.
 */
@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        AppModule::class,
        BarcodeModule::class,
        GsonModule::class,
        PkPassModule::class,
        BindingsModule_ContributesCardKeeperActivity::class,
        CreateViewModel_HiltModules.BindsModule::class,
        CreateViewModel_HiltModules.KeyModule::class,
        ItemsViewModel_HiltModules.BindsModule::class,
        ItemsViewModel_HiltModules.KeyModule::class,
        ImportScreenViewModel_HiltModules.BindsModule::class,
        ImportScreenViewModel_HiltModules.KeyModule::class,
        PkPassViewModel_HiltModules.BindsModule::class,
        PkPassViewModel_HiltModules.KeyModule::class,
        ScanViewModel_HiltModules.BindsModule::class,
        ScanViewModel_HiltModules.KeyModule::class,
        ScannedCodeViewModel_HiltModules.BindsModule::class,
        ScannedCodeViewModel_HiltModules.KeyModule::class,
    ]
)
interface AppComponent {
    /**
     * Called once from onCreate; fills androidInjector with the injector for CardKeeperActivity.
     */
    fun inject(application: CardKeeperApplication)

    /**
     * Each call builds a new PkPassService, while pkPassApi always returns the one singleton API.
     */
    fun pkPassService(): PkPassService

    fun pkPassApi(): PkPassApi

    @Component.Factory
    interface Factory {
        /**
         * The context is bound directly for anything that needs a Context; AppModule is passed in
         * because it takes a constructor argument and cannot be created by the graph.
         */
        fun create(@BindsInstance context: Context, appModule: AppModule): AppComponent
    }
}
