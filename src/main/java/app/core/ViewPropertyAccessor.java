/*
 * Abstract base whose single value field holds a differently typed object depending on the
 * constructor used. Its concrete methods cast that value to the type they expect. The no-argument
 * constructor sets type 2 with a ValueHolder, the ViewState constructor sets type 7 after
 * registering the state, and the other two take the type, and possibly the value, from the caller.
 * The list methods, the ViewState getters and the visibility check each work only when value holds
 * the matching kind of object, and otherwise throw ClassCastException. Subclasses supply the
 * abstract geometry, naming, position-based read and write, and layout operations.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import java.util.Arrays;
import java.util.List;

public abstract class ViewPropertyAccessor implements ViewStateSource, ViewConfigSource {
    /**
     * Within this class, type matters only to toString, where type 1 prints the values list.
     */
    public final int type;
    /**
     * Not final. The int-only constructor leaves it null until something assigns it.
     */
    public Object value;

    public abstract Rect computeBounds(ViewPropertyAccessor config, Rect root);

    public abstract Rect computeRect(int index, Rect rect);

    public abstract String getName();

    public abstract int getCount();

    public abstract int getStride();

    public abstract double getDouble(long position, Object container);

    public abstract float getFloat(long position, Object container);

    public abstract boolean readBoolean(long position, Object container);

    public abstract void prepare();

    public abstract void reset();

    public abstract void ensureAccessible(AccessToken token);

    public abstract void putDouble(Object container, long position, double value);

    public abstract void putFloat(Object container, long position, float value);

    public abstract void putByte(Object container, long position, byte value);

    public abstract void putBoolean(Object container, long position, boolean value);

    public abstract LayoutState transform(LayoutState state, List items);

    public ViewPropertyAccessor() {
        this.type = 2;
        this.value = new ValueHolder();
    }

    public ViewPropertyAccessor(int type) {
        this.type = type;
    }

    public ViewPropertyAccessor(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public ViewPropertyAccessor(ViewState state) {
        this.type = 7;
        // The state is registered before it is stored as value.
        ShaderConfigLookup.register(state);
        this.value = state;
    }

    @Override
    public boolean isSettled() {
        List values = (List) this.value;
        // The list counts as settled when it is empty, or when it holds exactly one entry that is
        // itself settled. Two or more entries never count as settled.
        return values.isEmpty() || (values.size() == 1 && ((ListEntry) values.get(0)).isSettled());
    }

    public ViewAccessor getPrimaryAccessor() {
        ViewAccessor primary = ((ViewState) this.value).primaryAccessor;
        ViewState.checkAccessor(primary);
        return primary;
    }

    public SecondaryAccessor getSecondaryAccessor() {
        SecondaryAccessor secondary = ((ViewState) this.value).secondaryAccessor;
        ViewState.checkAccessor(secondary);
        return secondary;
    }

    @Override
    public TertiaryAccessor getTertiaryAccessor() {
        TertiaryAccessor tertiary = ((ViewState) this.value).tertiaryAccessor;
        ViewState.requireAccessor(tertiary);
        return tertiary;
    }

    @Override
    public QuaternaryAccessor getQuaternaryAccessor() {
        QuaternaryAccessor quaternary = ((ViewState) this.value).quaternaryAccessor;
        ViewState.requireAccessor(quaternary);
        return quaternary;
    }

    @Override
    public List<TextMeasure> getValues() {
        return (List) this.value;
    }

    public boolean isVisibilityCompatible() {
        // 0 = no view, 2 = visible, 3 = gone, 4 = invisible or fully transparent
        int currentState = 0;
        VisibilityState visibilityState = (VisibilityState) this.value;
        View view = visibilityState.holder.view;
        if (view != null) {
            // Only a VISIBLE view (visibility 0) with alpha exactly 0 takes the else branch and
            // counts as 4. Any nonzero alpha, or any visibility other than VISIBLE, goes on to the
            // switch.
            if (view.getAlpha() != 0.0f || view.getVisibility() != 0) {
                switch (view.getVisibility()) {
                    case 0:
                        currentState = 2;
                        break;
                    case 4:
                        currentState = 4;
                        break;
                    case 8:
                        currentState = 3;
                        break;
                    default:
                        // Only VISIBLE, INVISIBLE and GONE are expected, and any other visibility
                        // value throws.
                        throw new IllegalArgumentException(MessageBuilder.format("Unknown visibility ", view.getVisibility()));
                }
            } else {
                currentState = 4;
            }
        }
        int expected = visibilityState.expectedState;
        // The check passes when the states match exactly, or when neither is visible. Expected 3
        // with current 4 passes, and so does no view (0) with expected 3. Expected 2 with current
        // 4 fails, as does current 2 with expected 0.
        return currentState == expected || (currentState != 2 && expected != 2);
    }

    public DialogHolder wrap(DialogHolder source) {
        // Returns its argument unchanged.
        return source;
    }

    public void refresh() {
        TertiaryAccessor controller = ((ViewState) this.value).tertiaryAccessor;
        ViewState.requireAccessor(controller);
        controller.refresh();
    }

    @Override
    public Logger2 getLogger() {
        return ((ViewState) this.value).logger;
    }

    @Override
    public ViewEnvironment getEnvironment() {
        return ((ViewState) this.value).environment;
    }

    @Override
    public Context getContext() {
        return ((ViewState) this.value).context;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                StringBuilder result = new StringBuilder();
                List values = (List) this.value;
                // An empty list yields an empty string with no "values=" prefix. Entries a and b
                // give "values=[a, b]".
                if (!values.isEmpty()) {
                    result.append("values=");
                    result.append(Arrays.toString(values.toArray()));
                }
                return result.toString();
            default:
                break;
        }
        // Any type other than 1 falls back to Object.toString.
        return super.toString();
    }
}
