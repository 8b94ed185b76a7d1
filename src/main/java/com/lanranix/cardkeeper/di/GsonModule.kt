/*
 * Supplies a new default Gson for every injection, since the provider has no scope.
 */
package com.lanranix.cardkeeper.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides

@Module
class GsonModule {
    companion object {
        @Provides
        fun provideGson(): Gson = Gson()
    }
}
