/*
 * Builds the Room database and the HTTP stack for passes: one database that hands out the DAO, a
 * logging OkHttp client, and a Gson-backed Retrofit from which PkPassApi is created. Retrofit
 * depends on the client, and the client depends on a logging level chosen from BuildInfo.
 */
package com.lanranix.cardkeeper.di

import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import com.lanranix.cardkeeper.common.BuildInfo
import com.lanranix.cardkeeper.pkpass.api.PkPassApi
import com.lanranix.cardkeeper.pkpass.db.PkPassDao
import com.lanranix.cardkeeper.pkpass.db.PkPassDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class PkPassModule {
    companion object {
        /**
         * One database per app: Room's flows only see writes made through the same instance.
         */
        @Provides
        @Singleton
        fun provideDatabase(context: Context): PkPassDatabase =
            Room.databaseBuilder(context.applicationContext, PkPassDatabase::class.java, "pkpass.db").build()

        /**
         * Unscoped, but the singleton database returns the same cached DAO on every call.
         */
        @Provides
        fun providePkPassDao(db: PkPassDatabase): PkPassDao = db.pkPassDao()

        /**
         * Debug builds log full requests and responses; all other builds log nothing.
         */
        @Provides
        fun provideLevel(buildInfo: BuildInfo): HttpLoggingInterceptor.Level =
            if (buildInfo.isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        /**
         * Singleton, so every request shares one client and its logging interceptor.
         */
        @Provides
        @Singleton
        fun provideOkHttp(level: HttpLoggingInterceptor.Level): OkHttpClient =
            OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor().setLevel(level))
                .build()

        /**
         * Every PkPassApi call passes its full URL (the pass's own web service), so the base URL is
         * only a placeholder.
         */
        @Provides
        @Singleton
        fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit =
            Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

        /**
         * Unscoped, so each injection creates a new proxy over the shared Retrofit.
         */
        @Provides
        fun providePassApi(retrofit: Retrofit): PkPassApi = retrofit.create(PkPassApi::class.java)
    }
}
