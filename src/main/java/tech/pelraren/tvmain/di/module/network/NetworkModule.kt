/*
 * Builds the Retrofit stack and exposes one service interface per backend area, each created from
 * a Retrofit that uses Gson conversion. An OkHttpClient flows into provideRetrofit, and every
 * service provider turns that Retrofit into a proxy with create. None of the providers is scoped,
 * so each injection of a service builds a fresh client, a fresh Retrofit and a fresh proxy. The
 * base URL is read again on every such build.
 */
package tech.pelraren.tvmain.di.module.network

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import tech.pelraren.tvmain.BuildConfig
import tech.pelraren.tvmain.data.network.apiservice.AppAccessApiService
import tech.pelraren.tvmain.data.network.apiservice.AuthApiService
import tech.pelraren.tvmain.data.network.apiservice.PelrarenCommonApiService
import tech.pelraren.tvmain.data.network.apiservice.GetContactsApiService
import tech.pelraren.tvmain.data.network.apiservice.LocationGeofenceApiService
import tech.pelraren.tvmain.data.network.apiservice.ObjDetectionApiService
import tech.pelraren.tvmain.data.network.apiservice.PermissionsApiService
import tech.pelraren.tvmain.data.network.apiservice.SleepAndScreenTimeApiService
import tech.pelraren.tvmain.data.network.apiservice.TextProcessingApiServices
import tech.pelraren.tvmain.data.network.apiservice.WebAccessApiService

/**
 * Dagger module for providing dependencies for making network calls.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /**
     * The trailing slash is required. Retrofit rejects a base URL whose path lacks one, and
     * relative endpoint paths are appended after it. The JVM system property childapp.apiBaseUrl,
     * when set, points the app at another server on this machine.
     */
    private val BASE_URL get() = System.getProperty("childapp.apiBaseUrl") ?: BuildConfig.API_BASE_URL

    /**
     * A default builder adds no interceptors and no headers and keeps OkHttp's default timeouts,
     * so each request goes out exactly as the service interfaces describe it.
     */
    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().build()
    }

    /**
     * Provide a Retrofit instance.
     * Retrofit needs the Base Url for instantiation.
     */
    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient
    ): Retrofit {
        // BASE_URL is a getter, so the system property is checked again on each call; baseUrl
        // throws IllegalArgumentException if the value is not a valid HTTP URL.
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    /**
     * Provide an API service instance that can be injected using Dagger.
     */
    @Provides
    fun provideAutApiService(
        retrofit: Retrofit
    ): AuthApiService = retrofit.create(AuthApiService::class.java)

    /**
     * By default Retrofit checks an interface's annotations lazily, so a bad endpoint declaration
     * fails on the first call of that method rather than here.
     */
    @Provides
    fun providePelrarenConfigApiService(
        retrofit: Retrofit
    ): PelrarenCommonApiService = retrofit.create(PelrarenCommonApiService::class.java)

    @Provides
    fun provideSleepAndScreenTimeApiService(
        retrofit: Retrofit
    ): SleepAndScreenTimeApiService = retrofit.create(SleepAndScreenTimeApiService::class.java)

    @Provides
    fun provideTextProcessingApiService(
        retrofit: Retrofit
    ): TextProcessingApiServices = retrofit.create(TextProcessingApiServices::class.java)

    @Provides
    fun provideGeofenceAndLocationApiService(
        retrofit: Retrofit
    ): LocationGeofenceApiService = retrofit.create(LocationGeofenceApiService::class.java)

    @Provides
    fun provideAppsAccessApiService(
        retrofit: Retrofit
    ): AppAccessApiService = retrofit.create(AppAccessApiService::class.java)

    @Provides
    fun provideWebAccessApiService(
        retrofit: Retrofit
    ): WebAccessApiService = retrofit.create(WebAccessApiService::class.java)

    @Provides
    fun provideObjDetectionApiService(
        retrofit: Retrofit
    ): ObjDetectionApiService = retrofit.create(ObjDetectionApiService::class.java)

    /**
     * Apart from its name, this provider works like the others and returns the
     * PermissionsApiService proxy.
     */
    @Provides
    fun provideSyncPermissionsDetails(
        retrofit: Retrofit
    ): PermissionsApiService = retrofit.create(PermissionsApiService::class.java)
    @Provides
    fun provideGetContactsApiService(
        retrofit: Retrofit
    ): GetContactsApiService = retrofit.create(GetContactsApiService::class.java)
}
