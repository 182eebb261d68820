package com.belrirex.app.ajkerdealseller.ui.live.stream

import q0.p.q

/** Observer that ignores every emitted value. */
object EmptyBooleanObserver : q<Boolean> {
    /**
     * The body is empty, so null, true and false are all dropped alike.
     */
    override fun a(t: Boolean?) {}
}
