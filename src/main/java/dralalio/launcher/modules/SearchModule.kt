package dralalio.launcher.modules

import app.core.CalculatorBinder
import app.core.ComponentFactory2
import app.core.Container
import app.core.OptionsBuilder
import app.core.Presenter
import app.core.ResolveContext
import app.core.SearchBinder
import dralalio.launcher.notification.NotificationListener
import org.koin.dsl.module

/**
 * The search's sections, built by the app's own definitions ([ComponentFactory2]): the apps'
 * ([SearchBinder], case 20) and the calculator's ([CalculatorBinder], case 22), one for each
 * search screen.
 */
val searchModule = module {
    // The presenter is the service holder (StepAction's module binds it as one), whose report
    // MultiActionHandler's error action calls; the options builder is only held.
    single<Presenter> { NotificationListener.service }
    single<OptionsBuilder> { object : OptionsBuilder {} }
    factory { ComponentFactory2(20).invoke(Container(this), ResolveContext(it)) as SearchBinder }
    factory { ComponentFactory2(22).invoke(Container(this), ResolveContext(it)) as CalculatorBinder }
}
