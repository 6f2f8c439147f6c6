package app.core

import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The application starts Koin with the first commit's module: its definitions are looked up there. */
@RunWith(RobolectricTestRunner::class)
class ProviderRegistryTest {
    @Test
    fun applicationsKoinHoldsTheFirstCommitsModule() {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        // ServiceFactory(2): the context holder over the application context.
        val holder = koin.get<Any>(ServiceFactoryCase2Product::class, null, null) as ContextHolder
        assertSame(app, holder.context)
    }
}
