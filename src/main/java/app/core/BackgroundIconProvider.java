/*
 * A suspending lambda that takes a Context and builds an icon result: a solid drawable in the
 * app's ocean colour as the background, with the launcher foreground drawable on top. invoke binds
 * the context to a fresh instance through create and runs it at once. Because each instance keeps
 * its own context field, concurrent calls don't share state.
 */
package app.core;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

public final class BackgroundIconProvider extends SuspendLambda implements SuspendFunction {
   public Object context;

   @Override
   public final Object invoke(Object p1, Object p2) {
      Context context = (Context) p1;
      return ((BackgroundIconProvider)this.create((Continuation)p2, context)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // If the resumed value carries a failure, it is rethrown here before any drawable is built.
      IntegerReference.throwOnFailure(result);

      Context context = (Context) this.context;
      int backgroundColor = ColorResolver.getColor(context, R.color.niagara_ocean);
      ColorDrawable backgroundDrawable = new ColorDrawable(backgroundColor);
      Drawable foreground = context.getDrawable(R.drawable.ic_launcher_foreground);

      return new IconDrawResult(backgroundDrawable, foreground, true, 8);
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      // The arity of 2 counts the Context argument plus the continuation.
      BackgroundIconProvider provider = new BackgroundIconProvider(2, completion);
      provider.context = value;
      return provider;
   }

   public BackgroundIconProvider(int arity, Continuation completion) {
      super(arity, completion);
   }
}
