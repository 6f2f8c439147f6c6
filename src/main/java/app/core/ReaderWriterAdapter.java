/*
 * Wraps one object and implements several unrelated interfaces. Each method casts wrapped to the
 * type it needs: an array of two message-info suppliers, an ArrayDeque of scope values, a
 * Transliterator, a MessageDescriptor sent over a binder, a ProxyBillingActivityV2, or a
 * default-instance holder. Which methods work depends on the constructor that supplied wrapped. A
 * method whose cast does not match throws ClassCastException.
 */
package app.core;

import android.content.Intent;
import android.icu.text.Transliterator;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.util.Log;
import android.util.SparseArray;

import com.android.billingclient.api.ProxyBillingActivityV2;

import java.io.IOException;
import java.util.ArrayDeque;

public final class ReaderWriterAdapter implements MessageInfoFactory, PairConsumer, ResultHandler, ResultCallback, MessageInfoSupplier, DefaultInstanceProvider {
    public final Object wrapped;

    /**
     * Type 2 gives a SparseArray and type 8 an ArrayDeque with initial capacity 16, which the
     * scope methods need. Any other value gives a BufferPool(17).
     */
    public ReaderWriterAdapter(int type) {
        switch(type) {
            case 2: {
                this.wrapped = new SparseArray();
                return;
            }
            case 8: {
                this.wrapped = new ArrayDeque(16);
                return;
            }
            default: {
                this.wrapped = new BufferPool(17);
            }
        }
    }

    /**
     * base is ignored; only handler is kept.
     */
    public ReaderWriterAdapter(SchemaProvider base, MessageDescriptor handler) {
        this.wrapped = handler;
    }

    public ReaderWriterAdapter(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public MessageInfo getFactory(Class messageType) {
        int i = 0;
        // Tries the two suppliers in order and delegates to the first that supports the type. If
        // neither does, it throws UnsupportedOperationException naming the class.
        while (i < 2) {
            MessageInfoSupplier factory = ((MessageInfoSupplier[]) this.wrapped)[i];
            if (factory.isSupported(messageType)) {
                return factory.getFactory(messageType);
            } else {
                ++i;
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }

    public long currentScope() {
        // An empty stack reads as scope 0. Otherwise the method returns the head element without
        // removing it, unboxed to long.
        if (((ArrayDeque)this.wrapped).isEmpty()) {
            return 0L;
        } else {
            return (long) ((ArrayDeque)this.wrapped).peek();
        }
    }

    public void checkAllClosed() throws IOException {
        // Any remaining entry means a data item was opened and never finished. The message reports
        // the stack depth and the top scope.
        if (!((ArrayDeque)this.wrapped).isEmpty()) {
            throw new IOException("data item not completed, stackSize: " + ((ArrayDeque)this.wrapped).size() + " scope: " + this.currentScope());
        }
    }

    @Override
    public String transliterate2(String result2) {
        return ((Transliterator)this.wrapped).transliterate(result2);
    }

    @Override
    public void accept(Object request, Object result) {
        ServiceCall pendingRequest = (ServiceCall) request;
        ResultSink requestId = (ResultSink) result;
        // The result sink is wrapped in a StubCallback, which travels as a binder so the other
        // side can reply.
        StubCallback appConfig = new StubCallback(requestId, 1);
        BinderHolder designatedBinder = (BinderHolder) pendingRequest.getBinder();
        MessageDescriptor pendingByIconItemId = (MessageDescriptor) this.wrapped;

        Parcel parcel = designatedBinder.obtainParcel();

        int TRANSACTION_CODE = ParcelWriter.transactionCode;


        // The callback binder is written before the descriptor. The parcel is then sent with
        // transaction code 1.
        parcel.writeStrongBinder(appConfig);
        ParcelWriter.write(parcel, pendingByIconItemId);
        designatedBinder.transact(parcel, 1);
    }

    @Override
    public void handleResult(Object result2) {
        ActivityResult activityResult = (ActivityResult) result2;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.wrapped;
        proxyBillingActivityV2.getClass();
        Intent intent = activityResult.data;
        // The billing response code is read from the result intent.
        ResponseBuilder responseBuilder2 = ResponseCodes.fromIntent(intent, "ProxyBillingActivityV2");
        int responseCode = responseBuilder2.code;

        ResultReceiver r =  proxyBillingActivityV2.NC0BCLLBbqRLl9bk;

        // The receiver, when set, gets the response code and the intent's extras; extras are null
        // when there is no intent.
        if (r != null) {
            Bundle extras;
            if (intent == null) {
                extras = null;
            } else {
                extras = intent.getExtras();
            }

            r.send(responseCode, extras);
        }

        // -1 is Activity.RESULT_OK. Either a non-OK result or a nonzero response code leads to the
        // loggability check.
        if (activityResult.resultCode != -1 || responseCode != 0) {
            Log.isLoggable("ProxyBillingActivityV2", Log.WARN);
        }
        // The proxy activity finishes in every case, whether or not a receiver was set.
        proxyBillingActivityV2.finish();
    }

    @Override
    public Object getDefaultInstance() {
        return ((DefaultInstanceHolder)this.wrapped).defaultInstance;
    }

    @Override
    public boolean isSupported(Class messageType) {
        int i = 0;
        // Returns true as soon as either supplier supports the type, and false only after both
        // decline.
        do {
            if (i < 2) {
                if (!((MessageInfoSupplier[]) this.wrapped)[i].isSupported(messageType)) {
                    ++i;
                    continue;
                }
            } else {
                return false;
            }
            break;
        } while(true);

        return true;
    }

    /**
     * Passes when the top scope equals expectedScope. A mismatch throws only if the current scope
     * is -1 or -2. For example, with 5 expected, a top of 3 returns quietly, while a top of -2
     * throws "found -2".
     */
    public void expectScope(long expectedScope) throws IOException {
        long actualScope = this.currentScope();
        if (actualScope != expectedScope) {
            if (actualScope != -1L) {
                if (actualScope != -2L) {
                    return;
                }

                actualScope = -2L;
            }

            throw new IOException("expected non-string scope or scope " + expectedScope + " but " + "found " + actualScope);
        }
    }
}
