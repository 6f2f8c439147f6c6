/*
 * Groups two sets of static helpers. The setters write named uniforms onto a shader's parameters,
 * passing their arguments straight to setFloatUniform, setColorUniform or setInputShader under a
 * fixed uniform name, so each name must match one declared in the shader. The getters read typed
 * Parcelable extras from an Intent with the class-checked getParcelableExtra overload and return
 * them as Object. Nothing is kept between calls, so the helpers can be called in any order.
 */
package app.core;

import android.content.Intent;
import android.graphics.BitmapShader;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.UserHandle;

public abstract class ShaderUniformUtils
{
	public static void setSizeUniform(ShaderParams shaderParams, float width, float height) {
		shaderParams.setFloatUniform("in_size", width, height);
	}
	public static void setNoiseBitmapSize(ShaderParams shaderParams, float width, float height) {
		shaderParams.setFloatUniform("in_noise_bitmap_size", width, height);
	}
	public static void setNoiseBitmapShader(ShaderParams shaderParams, BitmapShader noiseShader) {
		shaderParams.setInputShader("in_noise_bitmap", noiseShader);
	}
	/**
	 * Unlike the other setters, this one works on a ShaderCenter rather than ShaderParams.
	 */
	public static void setCenter(ShaderCenter shaderCenter, float x, float y) {
		shaderCenter.setFloatUniform("in_center", x, y);
	}
	public static void setGridNum(ShaderParams shaderParams) {
		// The grid value is fixed rather than passed in: 2.0 / 5.0 gives 0.4, narrowed to a float.
		shaderParams.setFloatUniform("in_gridNum", (float) (2.0d / 5.0d));
	}
	/**
	 * Three values are passed here, unlike the two-value size and center setters.
	 */
	public static void setNoiseMove(ShaderParams shaderParams, float x, float y, float z) {
		shaderParams.setFloatUniform("in_noiseMove", x, y, z);
	}
	public static void setPixelate(ShaderParams shaderParams, float value) {
		shaderParams.setFloatUniform("in_pixelate", value);
	}
	public static void setBackgroundColor(ShaderParams shaderParams, int value) {
		shaderParams.setColorUniform("in_backgroundColor", value);
	}
	public static void setColor(ShaderParams shaderParams, int value) {
		shaderParams.setColorUniform("in_color", value);
	}
	public static void setTime(ShaderParams shaderParams, float elapsedTime) {
		shaderParams.setFloatUniform("in_time", elapsedTime);
	}
	public static void setOpacity(ShaderParams shaderParams, float progress) {
		shaderParams.setFloatUniform("in_opacity", progress);
	}
	public static void setBackgroundColor2(ShaderParams shaderParams, int color) {
		shaderParams.setColorUniform("in_backgroundColor2", color);
	}
	public static void setAspectRatio(ShaderParams shaderParams, float aspectRatio) {
		shaderParams.setFloatUniform("in_aspectRatio", aspectRatio);
	}

	public static Object getParcelableExtraByName(Intent intent, String name) {
		Class<Parcelable> type = Parcelable.class;
		// The typed overload needs Android API level 33 or higher and returns null when the extra
		// is missing or not of the requested class.
		Parcelable parcelable = intent.getParcelableExtra(name, type);
		return parcelable;
	}
	public static Object getClientCallbackMessenger(Intent intent) {
		Class<Messenger> type = Messenger.class;
		// The key is a plain name rather than an android.intent.extra key, so the sender must use
		// exactly this string.
		Messenger messenger = intent.getParcelableExtra("ClientCallbackMessenger", type);
		return messenger;
	}
	public static Object getShortcutIntent(Intent intent) {
		Class<Intent> type = Intent.class;
		// Requesting Intent.class means a shortcut extra stored as any other type comes back as
		// null.
		Intent parcelableExtra = intent.getParcelableExtra("android.intent.extra.shortcut.INTENT", type);
		return parcelableExtra;
	}
	public static Object getUser(Intent intent) {
		Class<UserHandle> type = UserHandle.class;
		UserHandle parcelableExtra = intent.getParcelableExtra("android.intent.extra.USER", type);
		return parcelableExtra;
	}
	public static Object getShortcutIcon(Intent intent) {
		Class<Parcelable> type = Parcelable.class;
		// Typed only as Parcelable, so whatever Parcelable sits under the icon key is handed back.
		Parcelable parcelableExtra = intent.getParcelableExtra("android.intent.extra.shortcut.ICON", type);
		return parcelableExtra;
	}
	public static Object getShortcutIconResource(Intent intent) {
		Class<Parcelable> type = Parcelable.class;
		Parcelable parcelableExtra = intent.getParcelableExtra("android.intent.extra.shortcut.ICON_RESOURCE", type);
		return parcelableExtra;
	}
}
