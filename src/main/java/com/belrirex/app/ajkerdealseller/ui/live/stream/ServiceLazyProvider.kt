package com.belrirex.app.ajkerdealseller.ui.live.stream

import android.content.ComponentCallbacks
import seller.app.core.main.ui.live.stream.LiveRepository

/** Resolves [LiveRepository] lazily from the root scope of the dependency container. */
class ServiceLazyProvider(
    private val clazz: ComponentCallbacks,
    qualifier: c1.c.b.m.a?,
    parameters: (() -> Any?)?
) : () -> Any? {

    /**
     * qualifier and parameters are ignored; the lookup always passes null for both.
     */
    override fun invoke(): Any? =
        e.w.a.j.L(clazz).a.c().a(LiveRepository::class, null, null)
}
