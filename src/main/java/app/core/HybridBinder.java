/*
 * Coroutine body that fills the font preview's header with the app's own label and icon, read
 * through the package manager of the preview scope's context, then fades the wrapper toward full
 * opacity. invokeSuspend has no suspension point, so one call runs the whole body and returns
 * UnitValue.unit.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * Coroutine body that finishes the font preview of the custom font settings: the preview comes
 * from the app itself, so its header and icon are the app's label and icon; then the preview,
 * which starts transparent, fades in.
 */
public final class HybridBinder extends SuspendLambda implements SuspendFunction {
    public final CalendarEntry entry;
    public final TextView header;
    public final PreviewScope previewScope;
    public final ImageView icon;
    public final ViewGroup wrapper;
    public final AppCompatTextView hybridText;
    public final AppCompatTextView customText;

    public HybridBinder(CalendarEntry entry, TextView header, PreviewScope previewScope, ImageView icon, ViewGroup wrapper,
                        AppCompatTextView hybridText, AppCompatTextView customText, Continuation continuation) {
        // Arity 2 matches invoke, which takes the scope and the continuation.
        super(2, continuation);
        this.entry = entry;
        this.header = header;
        this.previewScope = previewScope;
        this.icon = icon;
        this.wrapper = wrapper;
        this.hybridText = hybridText;
        this.customText = customText;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a copy through create and runs it with UnitValue.unit as the resumed
        // result.
        return ((HybridBinder) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume rethrows here before any view is touched.
        ResultKt.throwOnFailure(result);
        Context context = this.previewScope.context;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo app = context.getApplicationInfo();
        this.header.setText(app.loadLabel(packageManager));
        this.icon.setImageDrawable(app.loadIcon(packageManager));
        // Only the target alpha is set; the view property animator starts on its own.
        this.wrapper.animate().alpha(1.0F);
        return UnitValue.unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        // Carries every captured field into a new instance bound to the given continuation; scope
        // is not kept.
        return new HybridBinder(this.entry, this.header, this.previewScope, this.icon, this.wrapper, this.hybridText,
                this.customText, continuation);
    }
}
