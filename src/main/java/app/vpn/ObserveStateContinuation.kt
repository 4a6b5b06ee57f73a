package app.vpn

internal suspend fun AccountSyncer.observeState(): Any? {
    // The result is untyped, so callers must cast the value read from sessionStore.data.
    return q3.G_2.j(sessionStore.data, FirstValuePredicate(2, null))
}
