/*
 * A three-argument function whose case index, fixed at construction, picks one of three
 * behaviours. Case 0 and the default case take a dialog holder, a text input layout and an edit
 * text, launch a validation coroutine, and return false. Case 1 ignores its arguments, clears the
 * mutex's state and releases the mutex.
 */
package app.core;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TripleSwitchFunction implements TripleFunction {
    public final int caseIndex;
    public final Object extra;
    public final Object receiver;

    /**
     * The argument order is receiver, case index, extra. receiver and extra are cast in each case,
     * so a mismatched type makes invoke throw ClassCastException.
     */
    public TripleSwitchFunction(Object obj, int i, Object obj2) {
        this.caseIndex = i;
        this.receiver = obj;
        this.extra = obj2;
    }

    @Override // app.core.TripleFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (caseIndex) {
            case 0: {
                DialogHolder coroutineScope = (DialogHolder) obj;
                TextInputLayout textInputLayout = (TextInputLayout) obj2;
                String text = ByteStreamFactoryKt.readText((EditText) obj3);
                ReceiverHolder holder = (ReceiverHolder) receiver;
                // The field's text is read now and checked in a coroutine on the receiver's scope,
                // with extra as a string.
                CoroutineLauncher.launch((CoroutineScope2) holder.scope, null, new InputValidation(holder, text, (String) extra, coroutineScope, null), 3);
                return false;
            }
            case 1: {
                Throwable th = (Throwable) obj;
                UnitValue unitValue = (UnitValue) obj2;
                ImageLoader imageLoader = (ImageLoader) obj3;
                OwnedMutex repository = (OwnedMutex) receiver;
                // The state is cleared before release is called with a null owner.
                OwnedMutex.stateUpdater.set(repository, null);
                repository.release(null);
                return UnitValue.INSTANCE;
            }
            default: {
                DialogHolder coroutineScope = (DialogHolder) obj;
                TextInputLayout textInputLayout = (TextInputLayout) obj2;
                EditText editText = (EditText) obj3;
                // Unlike case 0, this case passes the edit text itself rather than its current
                // text, and launches on the dialog holder's scope.
                ValidationWatcher watcher = new ValidationWatcher(editText, (FloatParam) receiver, (ValidationRule) extra, textInputLayout, coroutineScope, null);
                CoroutineLauncher.launch(coroutineScope.scope, null, watcher, 3);
                return false;
            }
        }
    }
}
