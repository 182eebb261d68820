package com.belrirex.app.ajkerdealseller

import android.app.Application
import com.belrirex.app.ajkerdealseller.ui.home.MerchantViewModel
import com.belrirex.app.ajkerdealseller.ui.live.home.liveModule
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** MainActivity's view model; the live screens bring their own module. */
val viewModelModule = module {
    viewModel { MerchantViewModel(get()) }
}

object AppModules {
    /**
     * Started from MainApplication.onCreate. A Koin left by an earlier Application of the same
     * process (tests create one per run) is stopped first, so the modules get this application.
     */
    @JvmStatic
    fun start(application: Application) {
        stopKoin()
        startKoin {
            androidContext(application)
            modules(listOf(viewModelModule, liveModule))
        }
    }
}
